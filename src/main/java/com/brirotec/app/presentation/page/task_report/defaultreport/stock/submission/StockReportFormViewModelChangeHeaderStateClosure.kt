/*
 * Orbit intent body that flips whether the stock report header is expanded; each call inverts the
 * flag read inside reduce, so two calls restore the starting value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelChangeHeaderStateClosure :
    suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        syntax.reduce {
            state.copy(isHeaderExpanded = !state.isHeaderExpanded)
        }
    }
}
