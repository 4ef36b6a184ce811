/*
 * A stateless callback that accepts a position and simply returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal object StockReportFormScreenStockReportItemPreviewClosure3 : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}
