/*
 * A singleton () -> Unit whose invoke returns at once and does nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenHeaderPreviewClosure : () -> Unit {
    override fun invoke() {}
}
