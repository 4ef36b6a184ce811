/*
 * Another singleton position callback whose invocation has no effect at all.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal object StockReportFormScreenStockReportItemPreviewClosure2 : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}
