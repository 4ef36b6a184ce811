/*
 * Callback that passes each search text, exactly as received, to the activity's onSearch.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x8(private val activity: StockReportFormActivity) : (String) -> Unit {
  override fun invoke(text: String) {
    activity.onSearch(text)
  }
}
