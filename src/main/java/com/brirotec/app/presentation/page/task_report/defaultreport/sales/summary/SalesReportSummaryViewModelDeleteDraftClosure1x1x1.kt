/*
 * Orbit reducer that returns a copy of the current state with isLoadingGeneral set to true and
 * every other field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Holds no data, so this one shared object serves every call.
 */
internal object SalesReportSummaryViewModelDeleteDraftClosure1x1x1 :
    (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(context: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState =
        context.state.copy(isLoadingGeneral = true)
}
