/*
 * Holds an Int given at construction. When invoked, it returns a copy of state with
 * currentSavedDraftTaskReport set to that value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportSummaryViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(
    private val it: Int
) : (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState {
        // The value is written exactly as given, with no range or sign check.
        return context.state.copy(
            currentSavedDraftTaskReport = it
        )
    }
}
