/*
 * State reducer that stamps the stock header with the given system time.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import java.util.Date

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportFormViewModelGetSystemTimeClosure1x2x1(
    private val systemTime: Date
) : (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        with(context) {
            return state.copy(
                stockHeader = state.stockHeader.copy(
                    forDate = state.stockHeader.forDate ?: systemTime,
                    systemTime = systemTime,
                )
            )
        }
    }
}
