/*
 * Reducer for the summary state: it copies the state read from the given context and sets
 * isLoadingGeneral on the copy.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets the loading state to true before API call
 */
internal object SalesReportSummaryViewModelCheckProductExistenceClosure1x1 :
    (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {
    override fun invoke(state: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState {
        // Copy keeps every other field, so only the general loading flag differs from the incoming
        // state.
        return state.state.copy(
            isLoadingGeneral = true
        )
    }
}
