package com.brirotec.app.presentation.page.history.taskreport.detail.sales

// No-op callback used by the sales item title preview.
internal object HistoryTaskReportSalesDetailScreenTitleSalesItemPreviewClosure : (List<String>, String, String) -> Unit {
    /**
     * Ignores all three arguments, so the preview can show the title without reacting to input.
     */
    override fun invoke(items: List<String>, first: String, second: String) {}
}
