/*
 * Callback that takes a row index and passes it to the activity's onIncreaseStock; nothing here
 * checks the index bounds.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x6(private val activity: StockReportFormActivity) : (Int) -> Unit {
  override fun invoke(index: Int) {
    activity.onIncreaseStock(index)
  }
}
