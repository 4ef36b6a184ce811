/*
 * Suspending callback that passes each received StockReportFormEffect to the activity's
 * handleEffect; being suspend, it must be called from a coroutine.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x1(private val activity: StockReportFormActivity) : 
    suspend (StockReportFormEffect) -> Unit {
  override suspend fun invoke(effect: StockReportFormEffect) {
    activity.handleEffect(effect)
  }
}
