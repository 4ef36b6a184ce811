/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

internal object HistoryTaskReportSalesDetailScreenDetailHistoryCollapsedPreviewClosure : () -> Unit {
    override fun invoke() {
    }
}
