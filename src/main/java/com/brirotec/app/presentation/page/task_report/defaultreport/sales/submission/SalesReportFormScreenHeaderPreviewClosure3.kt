/*
 * A no-argument singleton function object that does nothing when called.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenHeaderPreviewClosure3 : () -> Unit {
    override fun invoke() {}
}
