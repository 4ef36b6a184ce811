/*
 * Orbit reducer that writes the savedDraft count, fixed when the instance is built, into
 * currentSavedDraftSubmission. Calling the same instance again writes that same number again.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportSummaryViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(
    private val savedDraft: Int
) : (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(context: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState =
        context.state.copy(currentSavedDraftSubmission = savedDraft)
}
