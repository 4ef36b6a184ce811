/*
 * Changes only the report date, copying the current header so its schedule and location stay as
 * they are.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelUpdateReportDateClosure(
    private val reportDate: Date,
) : suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(intent: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        intent.reduce {
            val updatedHeader = state.stockHeader.copy(forDate = reportDate)
            state.copy(stockHeader = updatedHeader)
        }
    }
}
