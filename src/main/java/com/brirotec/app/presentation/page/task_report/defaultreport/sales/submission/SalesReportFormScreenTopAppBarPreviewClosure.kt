package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

// No-op callback for the top app bar preview.
internal object SalesReportFormScreenTopAppBarPreviewClosure : () -> Unit {
    /**
     * Empty body on purpose; a single shared object serves every preview call without allocating a
     * new lambda.
     */
    override fun invoke() {}
}
