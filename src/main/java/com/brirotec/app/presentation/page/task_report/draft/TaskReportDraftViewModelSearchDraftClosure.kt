package com.brirotec.app.presentation.page.task_report.draft

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Shows only the drafts whose notes contain the query; an empty query shows all drafts.
internal class TaskReportDraftViewModelSearchDraftClosure(
    private val query: String
) : suspend (SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportDraftState, TaskReportDraftEffect>) {
        with(syntax) {
            reduce {
                state.copy(
                    filteredDrafts = if (query.isEmpty()) {
                        state.drafts
                    } else {
                        // The match is case-sensitive and always filters the full draft list,
                        // so each new query starts from all drafts.
                        state.drafts.filter { it.draftNotes.contains(query) }
                    }
                )
            }
        }
    }
}
