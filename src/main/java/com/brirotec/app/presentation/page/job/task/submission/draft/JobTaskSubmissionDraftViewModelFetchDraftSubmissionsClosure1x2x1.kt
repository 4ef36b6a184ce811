/*
 * Reducer-shaped function, built around a captured list of drafts, that ends loading and installs
 * that list as the state's draft content.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import com.brirotec.app.domain.model.DraftSubmission
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class JobTaskSubmissionDraftViewModelFetchDraftSubmissionsClosure1x2x1(
    private val drafts: List<DraftSubmission>
) : (SimpleContext<JobTaskSubmissionDraftState>) -> JobTaskSubmissionDraftState {
    override fun invoke(
        context: SimpleContext<JobTaskSubmissionDraftState>
    ): JobTaskSubmissionDraftState {
        // Both lists get the same instance, so no search filter survives the load, and select-all
        // always restarts at Unchecked whatever each draft's isChecked holds.
        return context.state.copy(
            isLoadingGeneral = false,
            drafts = drafts,
            filteredDrafts = drafts,
            checkBoxSelectAllState = CheckboxState.Unchecked
        )
    }
}
