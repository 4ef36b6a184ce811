/*
 * Calls the view model's deleteDrafts when invoked, taking no arguments and doing nothing else.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

internal class JobTaskSubmissionDraftActivityShowDialogDeleteDraftsDialogClosure(val viewModel: JobTaskSubmissionDraftViewModel) {

    operator fun invoke() = viewModel.deleteDrafts()
}
