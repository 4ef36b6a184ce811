/*
 * A singleton no-argument function object whose invoke body is empty.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenHeaderExpandedPreviewClosure : () -> Unit {
    override fun invoke() {}
}
