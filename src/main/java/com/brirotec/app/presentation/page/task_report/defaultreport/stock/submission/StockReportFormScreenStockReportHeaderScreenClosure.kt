/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal object StockReportFormScreenStockReportHeaderScreenClosure : () -> Unit {
    override fun invoke() = Unit
}
