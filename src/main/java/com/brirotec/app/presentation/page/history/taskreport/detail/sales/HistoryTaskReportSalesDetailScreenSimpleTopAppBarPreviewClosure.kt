package com.brirotec.app.presentation.page.history.taskreport.detail.sales

// No-op callback used by the top app bar preview.
internal object HistoryTaskReportSalesDetailScreenSimpleTopAppBarPreviewClosure : () -> Unit {
    /**
     * Does nothing, so the preview can render without any navigation.
     */
    override fun invoke() {}
}
