/*
 * Orbit intent body that hands the edited SKUs to the next step. It reads one state snapshot,
 * keeps the edited entries that have a stock value, and posts a single Forward effect. That effect
 * bundles those entries with the branch, header, session, shift, draft, partner and save-as-draft
 * fields.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportFormViewModelGetSkusEditClosure :
    suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        with(syntax) {
            // Only SKUs that actually have a stock value are forwarded
            val copied = state.hasEdited.toMutableMap()
            copied.entries.removeIf { it.value.stock == null }
            postSideEffect(
                StockReportFormEffect.Forward(
                    copied.values,
                    state.branchId,
                    state.stockHeader,
                    state.sessionId,
                    state.shiftId,
                    state.draftStock,
                    state.partnerId,
                    state.partnerAttendanceId,
                    state.isEnableSaveAsDraft,
                )
            )
        }
    }
}
