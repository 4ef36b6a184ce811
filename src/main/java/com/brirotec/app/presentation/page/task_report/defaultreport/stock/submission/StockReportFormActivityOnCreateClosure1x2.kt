/*
 * No-argument callback that sends each invocation through the activity's own onBackPressed
 * handler.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x2(private val activity: StockReportFormActivity) : () -> Unit {
  override fun invoke() {
    activity.onBackPressed()
  }
}
