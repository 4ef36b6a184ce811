/*
 * Wraps a call to the activity's launchCamera in a no-argument function object.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

internal class JobTimeSelfieSubmissionActivitySetSelfiePhotoClosure1x3x1(
    private val activity: JobTimeSelfieSubmissionActivity
) : () -> Unit {

    override fun invoke() {
        activity.launchCamera()
    }
}
