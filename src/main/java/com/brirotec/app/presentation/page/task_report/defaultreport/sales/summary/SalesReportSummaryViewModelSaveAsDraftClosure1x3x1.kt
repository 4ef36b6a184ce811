/*
 * Reducer that clears the save-as-draft loading flag. It reverses the flag that the 1x1x1 reducer
 * sets and matches the 1x2x1 reducer.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportSummaryViewModelSaveAsDraftClosure1x3x1: (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {
    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState = reduce.state.copy(
        isLoadingSaveAsDraft = false,
    )
}
