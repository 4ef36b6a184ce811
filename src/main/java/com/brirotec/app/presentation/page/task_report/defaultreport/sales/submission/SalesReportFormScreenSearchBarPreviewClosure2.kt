package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

// No-op callback for the search bar preview.
internal object SalesReportFormScreenSearchBarPreviewClosure2 : () -> Unit {
    /**
     * Does nothing on purpose, since the preview only renders the search bar and never needs a
     * real handler.
     */
    override fun invoke() {}
}
