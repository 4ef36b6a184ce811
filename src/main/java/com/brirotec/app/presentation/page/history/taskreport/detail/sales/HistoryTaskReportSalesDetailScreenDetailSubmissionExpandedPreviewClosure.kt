/*
 * A singleton callback with no parameters whose invoke body is empty.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

internal object HistoryTaskReportSalesDetailScreenDetailSubmissionExpandedPreviewClosure : () -> Unit {
    override fun invoke() {
    }
}
