/*
 * A stateless no-argument callback object; invoking it has no side effects.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenHeaderExpandedPreviewClosure3 : () -> Unit {
    override fun invoke() {}
}
