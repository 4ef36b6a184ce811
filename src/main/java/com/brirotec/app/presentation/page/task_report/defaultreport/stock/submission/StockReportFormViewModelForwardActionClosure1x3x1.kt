/*
 * An Orbit reducer that returns the current form state unchanged except that isLoading is cleared
 * to false.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelForwardActionClosure1x3x1 :
  (SimpleContext<StockReportFormState>) -> StockReportFormState {
  override fun invoke(context: SimpleContext<StockReportFormState>) = with(context.state) {
    copy(
      isLoading = false
    )
  }
}
