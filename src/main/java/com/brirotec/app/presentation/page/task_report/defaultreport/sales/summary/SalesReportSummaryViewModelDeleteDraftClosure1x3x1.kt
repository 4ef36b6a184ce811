/*
 * Orbit reducer that clears isLoadingGeneral on a copy of the state, keeping every other field as
 * it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Behaves the same as the other reducer that sets isLoadingGeneral to false, but is a separate
 * object.
 */
internal object SalesReportSummaryViewModelDeleteDraftClosure1x3x1 :
    (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(context: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState =
        context.state.copy(isLoadingGeneral = false)
}
