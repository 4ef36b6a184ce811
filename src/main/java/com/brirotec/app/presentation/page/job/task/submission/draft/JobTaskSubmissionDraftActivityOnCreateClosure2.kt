/*
 * Forwards each effect it receives to the activity's handleEffect, suspending until that call
 * returns.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

internal class JobTaskSubmissionDraftActivityOnCreateClosure2(val activity: JobTaskSubmissionDraftActivity) {

    suspend operator fun invoke(effect: JobTaskSubmissionDraftEffect) =
        activity.handleEffect(effect)
}
