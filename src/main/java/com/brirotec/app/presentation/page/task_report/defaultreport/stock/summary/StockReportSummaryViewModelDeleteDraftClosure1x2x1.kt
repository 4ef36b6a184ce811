/*
 * Reducer function that clears the general loading flag and copies all other state fields as they
 * are. It undoes what the 1x1x1 reducer sets.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportSummaryViewModelDeleteDraftClosure1x2x1 :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState {
        return context.state.copy(
            isLoadingGeneral = false
        )
    }
}
