/*
 * Reducer function that returns a copy of state with the general loading flag on. Every other
 * field is carried over unchanged by copy.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportSummaryViewModelDeleteDraftClosure1x1x1 :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState {
        return context.state.copy(
            isLoadingGeneral = true
        )
    }
}
