package com.brirotec.app.presentation.page.task_report.draft

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Removes the report date filter, then asks for the drafts to be fetched again.
internal class TaskReportDraftViewModelClearFilterReportDateClosure :
    suspend (SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) {
        // The filter is cleared before the fetch is requested, so whatever handles FetchDraft
        // reads state with reportDate already null.
        syntax.reduce { state.copy(selectedReportDate = null) }
        // Posted only after the reduce above has run.
        syntax.postSideEffect(TaskReportDraftEffect.FetchDraft)
    }
}
