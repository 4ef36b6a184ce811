/*
 * Returns a copy of the summary state whose stock header has the given report date as forDate.
 * Every other field stays unchanged, and the class is used as a reducer body that takes the Orbit
 * context.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportSummaryViewModelUpdateReportDateClosure1x1(private val reportDate: Date) :
    (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState = with(context) {
        state.copy(
            stockHeader = state.stockHeader.copy(
                forDate = reportDate
            )
        )
    }
}
