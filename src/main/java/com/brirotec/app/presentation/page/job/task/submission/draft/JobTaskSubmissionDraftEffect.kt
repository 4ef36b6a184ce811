/*
 * Defines the closed set of draft effects: a delete-dialog request carrying a draft count, a
 * delete success and a fetch error.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

sealed interface JobTaskSubmissionDraftEffect {
    data class ShowDialogDeleteDrafts(val totalDraft: Int) : JobTaskSubmissionDraftEffect
    object SuccessDeleteDraft : JobTaskSubmissionDraftEffect
    object ErrorFetchDraft : JobTaskSubmissionDraftEffect
}
