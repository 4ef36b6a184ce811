/*
 * A shared object usable as a () -> Unit that performs no action.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

internal object SalesReportFormScreenEmptyPreviewClosure : () -> Unit {
    override fun invoke() {}
}
