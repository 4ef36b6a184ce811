/*
 * No-argument callback that runs the activity's deleteDraft each time it is invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x10(private val activity: StockReportFormActivity) : () -> Unit {
  override fun invoke() {
    activity.deleteDraft()
  }
}
