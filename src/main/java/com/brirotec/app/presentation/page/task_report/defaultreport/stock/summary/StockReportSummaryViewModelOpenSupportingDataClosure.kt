/*
 * Reads the session id and the supporting files, reference code and notes from the current state
 * and posts them together as one OpenSupportingData effect, without changing the state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportSummaryViewModelOpenSupportingDataClosure :
    suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        // The four values are read from the state at the time of the call and passed in this
        // constructor order.
        val data = StockReportSummaryEffect.OpenSupportingData(
            syntax.state.sessionId,
            syntax.state.supportingFiles,
            syntax.state.supportingReferenceCode,
            syntax.state.supportingNotes
        )
        syntax.postSideEffect(data)
    }
}
