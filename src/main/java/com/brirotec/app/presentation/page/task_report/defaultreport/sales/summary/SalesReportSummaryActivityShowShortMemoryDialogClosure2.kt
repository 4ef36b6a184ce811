/*
 * A callback with no arguments whose body is empty, so invoking it does nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

internal object SalesReportSummaryActivityShowShortMemoryDialogClosure2 : () -> Unit {
    override fun invoke() {}
}
