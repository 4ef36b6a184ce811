/*
 * Orbit reducer that copies the current state with isLoadingGeneral set to false, so the general
 * loading flag is cleared.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Stateless, so a single object instance is reused each time this reducer runs.
 */
internal object SalesReportSummaryViewModelDeleteDraftClosure1x2x1 :
    (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(context: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState =
        context.state.copy(isLoadingGeneral = false)
}
