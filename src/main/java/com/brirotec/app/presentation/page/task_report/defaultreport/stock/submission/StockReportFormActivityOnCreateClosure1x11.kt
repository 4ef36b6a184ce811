/*
 * No-argument callback that calls the activity's saveAsDraft whenever it is invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x11(private val activity: StockReportFormActivity) : () -> Unit {
  override fun invoke() {
    activity.saveAsDraft()
  }
}
