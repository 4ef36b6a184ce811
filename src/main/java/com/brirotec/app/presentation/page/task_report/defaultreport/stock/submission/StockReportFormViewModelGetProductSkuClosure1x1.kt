/*
 * Reducer that marks the form as loading by copying the state with isLoading set to true.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelGetProductSkuClosure1x1 :
  (SimpleContext<StockReportFormState>) -> StockReportFormState {
  override fun invoke(context: SimpleContext<StockReportFormState>) =
    context.state.copy(
      isLoading = true,
    )
}
