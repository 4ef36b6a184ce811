/*
 * A single shared no-argument callback whose invoke does nothing at all.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenBottomPreviewClosure : () -> Unit {
    override fun invoke() {}
}
