/*
 * Location callback that hands the location and info string to the activity once, gated by a
 * shared AtomicReference counter that must start at 0.
 */
package com.brirotec.app.presentation.page.job.task.submission

import android.location.Location
import java.util.concurrent.atomic.AtomicReference

internal class JobTaskSubmissionActivitySubmitClosure(
    private val count: AtomicReference<Int?>,
    private val activity: JobTaskSubmissionActivity
) : (Location?, String?) -> Unit {
    // Only the first received location is forwarded
    override fun invoke(location: Location?, info: String?) {
        // A null counter also blocks forwarding, since null does not equal 0.
        if (count.get() == 0) {
            count.set((count.get() ?: 0) + 1)
            activity.onReceivedLocation(location, info)
        }
    }
}
