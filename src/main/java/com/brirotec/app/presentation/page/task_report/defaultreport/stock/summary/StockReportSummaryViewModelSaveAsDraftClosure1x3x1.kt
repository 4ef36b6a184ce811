/*
 * Gives the same result as the 1x2x1 reducer, a copy of the state with isLoadingSaveAsDraft false,
 * so either one can end the draft-save loading flag.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportSummaryViewModelSaveAsDraftClosure1x3x1 :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {
    override fun invoke(reduce: SimpleContext<StockReportSummaryState>): StockReportSummaryState =
        reduce.state.copy(isLoadingSaveAsDraft = false)
}
