/*
 * A shared callback that accepts two strings and ignores them; nothing is read or stored.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenHeaderPreviewClosure2 : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
