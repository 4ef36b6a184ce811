/*
 * A singleton callback that takes two strings and discards both, changing no state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenHeaderExpandedPreviewClosure2 : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
