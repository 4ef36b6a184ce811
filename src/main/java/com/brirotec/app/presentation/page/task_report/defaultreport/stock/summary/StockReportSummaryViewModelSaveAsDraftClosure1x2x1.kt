/*
 * A reducer that returns a copy of the current state with isLoadingSaveAsDraft set back to false,
 * ending the draft-save loading flag.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportSummaryViewModelSaveAsDraftClosure1x2x1 :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {
    override fun invoke(reduce: SimpleContext<StockReportSummaryState>): StockReportSummaryState =
        reduce.state.copy(isLoadingSaveAsDraft = false)
}
