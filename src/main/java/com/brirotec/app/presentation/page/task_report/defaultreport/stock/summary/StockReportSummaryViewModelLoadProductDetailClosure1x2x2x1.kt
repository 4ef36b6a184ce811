/*
 * Returns state with the general loading flag switched off and every other field kept. Its shape
 * fits the reducer lambda that Orbit's reduce takes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockReportSummaryViewModelLoadProductDetailClosure1x2x2x1 :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState {
        return context.state.copy(
            isLoadingGeneral = false
        )
    }
}
