/*
 * Reducer that copies the summary state held in the context, with isLoadingGeneral switched off.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets the loading state to false
 */
internal object SalesReportSummaryViewModelCheckProductExistenceClosure1x4x1 :
    (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {
    override fun invoke(state: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState {
        // Other fields pass through copy untouched, so only the loading flag differs from the
        // incoming state.
        return state.state.copy(
            isLoadingGeneral = false
        )
    }
}
