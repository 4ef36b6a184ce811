/*
 * Two-string callback that passes the training id and the task report id, in that order, to the
 * activity's trainingMaterialClicked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x13(private val activity: StockReportFormActivity) : 
    (String, String) -> Unit {
  override fun invoke(trainingId: String, taskReportId: String) {
    activity.trainingMaterialClicked(trainingId, taskReportId)
  }
}
