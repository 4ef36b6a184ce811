/*
 * A shared callback that takes a position, ignores it and does nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal object StockReportFormScreenStockReportItemPreviewClosure : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}
