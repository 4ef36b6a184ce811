/*
 * Clears the general loading flag in a copy of state and leaves the rest untouched. Its body
 * matches the 1x2x1 reducer exactly.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportSummaryViewModelDeleteDraftClosure1x3x1 :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState {
        return context.state.copy(
            isLoadingGeneral = false
        )
    }
}
