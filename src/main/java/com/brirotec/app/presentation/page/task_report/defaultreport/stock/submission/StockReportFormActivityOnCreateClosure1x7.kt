/*
 * Callback that forwards a row index and the possibly null stock text, still unparsed, to the
 * activity's stockOnValueChange.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x7(private val activity: StockReportFormActivity) : 
    (Int, String?) -> Unit {
  override fun invoke(index: Int, stock: String?) {
    activity.stockOnValueChange(index, stock)
  }
}
