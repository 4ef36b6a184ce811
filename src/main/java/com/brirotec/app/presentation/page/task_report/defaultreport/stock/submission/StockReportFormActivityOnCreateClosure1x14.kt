/*
 * No-argument callback that calls changeHeaderState on the view model, not the activity, each time
 * it runs.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x14(private val viewModel: StockReportFormViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.changeHeaderState()
  }
}
