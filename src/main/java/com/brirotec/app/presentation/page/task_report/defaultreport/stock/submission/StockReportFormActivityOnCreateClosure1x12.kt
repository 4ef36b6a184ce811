/*
 * No-argument callback that calls the activity's forward on each invocation, returning nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x12(private val activity: StockReportFormActivity) : () -> Unit {
  override fun invoke() {
    activity.forward()
  }
}
