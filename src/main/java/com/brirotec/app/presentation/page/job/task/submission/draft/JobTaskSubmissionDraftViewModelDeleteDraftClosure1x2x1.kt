/*
 * Reducer-shaped function that returns a copy of the current draft state with isLoadingGeneral set
 * to false, changing no other field.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object JobTaskSubmissionDraftViewModelDeleteDraftClosure1x2x1 :
    (SimpleContext<JobTaskSubmissionDraftState>) -> JobTaskSubmissionDraftState {
    override fun invoke(
        context: SimpleContext<JobTaskSubmissionDraftState>
    ): JobTaskSubmissionDraftState {
        return context.state.copy(isLoadingGeneral = false)
    }
}
