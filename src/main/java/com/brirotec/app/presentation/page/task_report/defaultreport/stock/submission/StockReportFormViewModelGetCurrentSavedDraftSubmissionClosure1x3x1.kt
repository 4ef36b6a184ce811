/*
 * Reducer that stores the given Int as currentSavedDraftSubmission in a copy of the form state,
 * keeping all other fields.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportFormViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(
  private val value: Int
) : (SimpleContext<StockReportFormState>) -> StockReportFormState {
  override fun invoke(context: SimpleContext<StockReportFormState>) = context.state.copy(
    currentSavedDraftSubmission = value
  )
}
