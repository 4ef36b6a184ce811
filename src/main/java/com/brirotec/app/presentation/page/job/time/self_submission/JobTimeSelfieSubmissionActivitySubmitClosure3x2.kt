/*
 * Filters location callbacks through a shared counter so that the activity's onReceivedLocation
 * sees at most one location.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

import android.location.Location
import java.util.concurrent.atomic.AtomicReference

internal class JobTimeSelfieSubmissionActivitySubmitClosure3x2(
    private val count: AtomicReference<Int?>,
    private val activity: JobTimeSelfieSubmissionActivity
) : (Location?, String?) -> Unit {

    // Only the first received location is forwarded.
    override fun invoke(location: Location?, locationText: String?) {
        when {
            // Only a count of exactly 0 passes. For example, starting at 0, the first call sets it
            // to 1 and forwards, and later calls see 1 and do nothing. A null count forwards
            // nothing.
            count.get() == 0 -> {
                count.set((count.get() ?: 0) + 1)
                activity.onReceivedLocation(location, locationText)
            }

            else -> {}
        }
    }
}
