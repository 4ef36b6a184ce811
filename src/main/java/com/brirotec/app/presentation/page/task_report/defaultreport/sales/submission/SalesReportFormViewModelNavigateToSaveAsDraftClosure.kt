/*
 * Chooses what happens on a save-as-draft request from the free space given at construction. Above
 * the threshold, it posts a navigation effect that carries the draft header. Otherwise it posts a
 * dialog effect with the task id, the currently saved draft submission and task report, and the
 * measured space.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportFormViewModelNavigateToSaveAsDraftClosure(
    private val availableSpace: Long
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        val localPhoneInsufficientMemoryWarningMessageThresholdMB = 200L

        // The comparison is strict, so an availableSpace of exactly 200 still shows the dialog and
        // 201 navigates.
        if (availableSpace > localPhoneInsufficientMemoryWarningMessageThresholdMB) {
            syntax.postSideEffect(SalesReportEffect.NavigateToSaveAsDraft(syntax.state.draftHeader))
        } else {
            syntax.postSideEffect(
                SalesReportEffect.ShowShortMemoryDialog(
                    taskId = syntax.state.stockHeader.taskReportAssignmentId,
                    currentSavedDraftSubmission = syntax.state.currentSavedDraftSubmission,
                    currentSavedDraftTaskReport = syntax.state.currentSavedDraftTaskReport,
                    availableSpace = availableSpace
                )
            )
        }
    }
}
