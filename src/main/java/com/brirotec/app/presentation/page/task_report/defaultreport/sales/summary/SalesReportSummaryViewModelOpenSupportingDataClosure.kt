/*
 * Orbit intent body that reads the current summary state and sends its session id, supporting
 * files, reference code and notes to the screen as one OpenSupportingData effect; it does not
 * reduce the state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Posts the supporting data of the current state as a side effect.
 */
internal class SalesReportSummaryViewModelOpenSupportingDataClosure :
    suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        with(syntax) {
            // All four values come from the state as it is when this runs, so any later state
            // change does not alter the posted effect.
            postSideEffect(
                SalesReportSummaryEffect.OpenSupportingData(
                    state.sessionId,
                    state.supportingFiles,
                    state.supportingReferenceCode,
                    state.supportingNotes,
                )
            )
        }
    }
}
