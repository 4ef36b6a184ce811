/*
 * Reducer that clears the save-as-draft loading flag, keeps every other field, and makes the same
 * change as the 1x3x1 reducer.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportSummaryViewModelSaveAsDraftClosure1x2x1: (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {
    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState = reduce.state.copy(
        isLoadingSaveAsDraft = false,
    )
}
