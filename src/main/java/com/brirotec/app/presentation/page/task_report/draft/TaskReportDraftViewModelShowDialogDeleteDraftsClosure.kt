/*
 * Counts the checked drafts and posts ShowDialogDeleteDrafts with that number, leaving the state
 * untouched.
 */
package com.brirotec.app.presentation.page.task_report.draft

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class TaskReportDraftViewModelShowDialogDeleteDraftsClosure :
    suspend (SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) {
        with(syntax) {
            // Counts over drafts rather than filteredDrafts, so checked drafts hidden by a search
            // are included. Zero is posted as is.
            val countOfSelectedDraft = state.drafts.filter { it.isChecked }.size
            postSideEffect(TaskReportDraftEffect.ShowDialogDeleteDrafts(countOfSelectedDraft))
        }
    }
}
