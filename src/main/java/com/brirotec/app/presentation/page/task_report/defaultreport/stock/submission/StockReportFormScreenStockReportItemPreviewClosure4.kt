/*
 * Accepts a position and a string value, discards both, and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal object StockReportFormScreenStockReportItemPreviewClosure4 : (Int, String) -> Unit {
    override fun invoke(position: Int, value: String) = Unit
}
