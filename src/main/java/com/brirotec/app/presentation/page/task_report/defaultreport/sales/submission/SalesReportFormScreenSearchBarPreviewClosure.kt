/*
 * A singleton (String) -> Unit callback; each string passed in is dropped unread.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenSearchBarPreviewClosure : (String) -> Unit {
    override fun invoke(it: String) {}
}
