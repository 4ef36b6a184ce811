/*
 * Picks one of two side effects from a free-space figure given at construction. Above the
 * threshold it posts navigation to saving the state's draft. Otherwise it posts the short memory
 * dialog, carrying the task report assignment id, the saved draft submission and task report, and
 * that same figure. State is only read, never changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Fixed when the closure is built, so the check uses this value even if free space changes before
 * invoke runs.
 */
internal class SalesReportAdditionalQuestionsViewModelNavigateToSaveAsDraftClosure(
    private val availableSpace: Long
) : suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // The comparison is strict: 200 shows the dialog, while 201 navigates.
        if (availableSpace > 200L) {
            // enough free space: go on to saving the draft
            syntax.postSideEffect(
                SalesReportAdditionalQuestionsEffect.NavigateToSaveAsDraft(
                    draft = syntax.state.draft
                )
            )
        } else {
            // too little free space: show the short memory dialog
            syntax.postSideEffect(
                SalesReportAdditionalQuestionsEffect.ShowShortMemoryDialog(
                    taskId = syntax.state.saleHeader.taskReportAssignmentId,
                    currentSavedDraftSubmission = syntax.state.currentSavedDraftSubmission,
                    currentSavedDraftTaskReport = syntax.state.currentSavedDraftTaskReport,
                    availableSpace = availableSpace
                )
            )
        }
    }
}
