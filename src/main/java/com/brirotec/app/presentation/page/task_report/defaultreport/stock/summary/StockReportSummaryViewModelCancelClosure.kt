/*
 * Emits a cancel side effect that carries the stock header's date from the current state. It
 * leaves the state itself unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportSummaryViewModelCancelClosure :
    suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        syntax.postSideEffect(StockReportSummaryEffect.Cancel(syntax.state.stockHeader.forDate))
    }
}
