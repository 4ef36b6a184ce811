/*
 * Chooses where a save-as-draft request goes, based on the available space passed in. If that
 * space is above 200, it posts a navigation effect with the state's draft header. Otherwise it
 * posts a short-memory dialog effect carrying the task id, the current saved drafts and the space
 * value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportFormViewModelNavigateToSaveAsDraftClosure(
    private val availableSpace: Long
) : suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        with(syntax) {
            // The check is strict, so a value of exactly 200 takes the short-memory branch.
            if (availableSpace > 200L) {
                postSideEffect(
                    StockReportFormEffect.NavigateToSaveAsDraft(
                        state.draftHeader
                    )
                )
            } else {
                postSideEffect(
                    StockReportFormEffect.ShowShortMemoryDialog(
                        taskId = state.stockHeader.taskReportAssignmentId,
                        currentSavedDraftSubmission = state.currentSavedDraftSubmission,
                        currentSavedDraftTaskReport = state.currentSavedDraftTaskReport,
                        availableSpace = availableSpace
                    )
                )
            }
        }
    }
}
