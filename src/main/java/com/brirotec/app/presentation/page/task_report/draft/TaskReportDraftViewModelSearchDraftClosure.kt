package com.brirotec.app.presentation.page.task_report.draft

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Keeps only the drafts whose notes contain the query; an empty query leaves the list as it is.
internal class TaskReportDraftViewModelSearchDraftClosure(
    private val query: String
) : suspend (SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) {
        with(syntax) {
            reduce {
                state.copy(
                    drafts = if (query.isEmpty()) {
                        state.drafts
                    } else {
                        // The match is case-sensitive and filters the current drafts, so each new
                        // query narrows what the previous one left.
                        state.drafts.filter { it.draftNotes.contains(query) }
                    }
                )
            }
        }
    }
}
