package com.brirotec.app.presentation.page.task_report.draft

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Applies the selected report date as filter, then asks for the drafts to be fetched again.
internal class TaskReportDraftViewModelFilterByReportDateClosure(
    private val selectedReportDate: Date?
) : suspend (SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) -> Unit {
    /**
     * The date is stored before the fetch is requested, so whatever handles FetchDraft sees the
     * new reportDate.
     */
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) {
        syntax.reduce {
            state.copy(
                selectedReportDate = selectedReportDate
            )
        }
        // Posted only after the reduce above, so the fetch uses the date just selected. Picking a
        // new date replaces the old one.
        syntax.postSideEffect(TaskReportDraftEffect.FetchDraft)
    }
}
