/*
 * Builds a copy of the sales report state with no items, no new items, no edit markers and the
 * forward button disabled.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportFormViewModelSetEmptyProductClosure1x1 :
  (SimpleContext<SalesReportState>) -> SalesReportState {
  /**
   * Returns the new state rather than reducing it, so the caller must apply it.
   */
  override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = context.state.copy(
    items = emptyList(),
    isButtonForwardEnable = false,
    hasEdited = emptyMap(),
    newItems = emptyList()
  )
}
