/*
 * Orbit intent body that recomputes filteredDrafts from the full drafts list using the captured
 * query, leaving drafts itself untouched.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class JobTaskSubmissionDraftViewModelSearchDraftClosure(
    private val query: String
) : suspend (SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>
    ) {
        syntax.reduce {
            val filteredDrafts = if (query.isEmpty()) {
                state.drafts
            } else {
                // Matching is a case-sensitive substring test on draftNotes, so "Roof" does not
                // match "roof repair". Filtering always starts from drafts, not the previous
                // filteredDrafts.
                state.drafts.filter { it.draftNotes.contains(query) }
            }

            state.copy(filteredDrafts = filteredDrafts)
        }
    }
}
