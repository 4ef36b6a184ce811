/*
 * Adapts an Int dialog callback by passing each response code unchanged to the activity's
 * onDialogResponse.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityErrorDialogClosure2x1(private val activity: StockReportFormActivity) : (Int) -> Unit {
  override fun invoke(response: Int) {
    activity.onDialogResponse(response)
  }
}
