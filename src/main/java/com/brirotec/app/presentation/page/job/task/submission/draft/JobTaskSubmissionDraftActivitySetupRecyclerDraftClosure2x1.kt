/*
 * Relays a selection change for one draft to the view model's updateSelectedDrafts, passing both
 * arguments through unchanged.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import com.brirotec.app.domain.model.DraftSubmission

internal class JobTaskSubmissionDraftActivitySetupRecyclerDraftClosure2x1(val viewModel: JobTaskSubmissionDraftViewModel) {

    operator fun invoke(selected: Boolean, draft: DraftSubmission) =
        viewModel.updateSelectedDrafts(selected, draft)
}
