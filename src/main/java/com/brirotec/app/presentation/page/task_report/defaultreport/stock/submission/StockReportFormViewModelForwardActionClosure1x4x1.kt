/*
 * Clears the loading flag by copying the current form state with isLoading set to false and every
 * other field kept.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelForwardActionClosure1x4x1 :
  (SimpleContext<StockReportFormState>) -> StockReportFormState {
  override fun invoke(context: SimpleContext<StockReportFormState>) = with(context.state) {
    copy(
      isLoading = false
    )
  }
}
