/*
 * Accepts a non-null and a nullable string, reads neither, and returns Unit without side effects.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

internal object HistoryTaskReportSalesDetailScreenDetailSubmissionExpandedPreviewClosure2 : (String, String?) -> Unit {
    override fun invoke(first: String, second: String?) {
    }
}
