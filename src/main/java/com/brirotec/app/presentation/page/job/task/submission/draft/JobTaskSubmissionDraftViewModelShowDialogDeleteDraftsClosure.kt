/*
 * Counts the drafts currently checked in state and posts a ShowDialogDeleteDrafts side effect
 * carrying that count, leaving state unchanged.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class JobTaskSubmissionDraftViewModelShowDialogDeleteDraftsClosure :
    suspend (SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<JobTaskSubmissionDraftState, JobTaskSubmissionDraftEffect>) {
        // Zero when nothing is checked or the list is empty; the effect is still posted.
        val selectedCount = syntax.state.drafts.filter { it.isChecked }.size

        syntax.postSideEffect(JobTaskSubmissionDraftEffect.ShowDialogDeleteDrafts(selectedCount))
    }
}
