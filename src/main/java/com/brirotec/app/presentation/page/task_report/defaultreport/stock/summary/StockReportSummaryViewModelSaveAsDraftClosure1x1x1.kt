/*
 * A reducer that returns a copy of the current state with isLoadingSaveAsDraft set to true,
 * marking a draft save as in progress.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportSummaryViewModelSaveAsDraftClosure1x1x1 :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {
    override fun invoke(reduce: SimpleContext<StockReportSummaryState>): StockReportSummaryState =
        reduce.state.copy(isLoadingSaveAsDraft = true)
}
