/*
 * Reducer that copies the form state with isLoading set back to false, leaving every other field
 * as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportFormViewModelGetProductSkuClosure1x3x1 :
  (SimpleContext<StockReportFormState>) -> StockReportFormState {
  override fun invoke(context: SimpleContext<StockReportFormState>) = with(context.state) {
    copy(
      isLoading = false,
    )
  }
}
