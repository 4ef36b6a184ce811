/*
 * A no-argument function object that forwards each call straight to the wrapped callback.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

internal class JobTimeSelfieSubmissionActivityShowErrorVerificationClosure(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
