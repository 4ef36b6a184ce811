package com.brirotec.app.presentation.page.job.time.self_submission

/**
 * Ignores the incoming string and only triggers the activity's submit.
 */
internal class JobTimeSelfieSubmissionActivitySetupClosure4x1(
    private val activity: JobTimeSelfieSubmissionActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.submit()
    }
}
