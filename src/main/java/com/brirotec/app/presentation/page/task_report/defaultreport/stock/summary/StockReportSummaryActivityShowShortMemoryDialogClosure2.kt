/*
 * A no-argument callback that does nothing when invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

internal object StockReportSummaryActivityShowShortMemoryDialogClosure2 : () -> Unit {
    override fun invoke() = Unit
}
