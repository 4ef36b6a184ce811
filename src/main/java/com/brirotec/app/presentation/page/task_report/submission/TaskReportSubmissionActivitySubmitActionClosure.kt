/*
 * Location callback guarded by a shared AtomicReference counter that forwards the location and its
 * state string to the activity only while the counter reads 0.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.location.Location
import java.util.concurrent.atomic.AtomicReference

internal class TaskReportSubmissionActivitySubmitActionClosure(
    private val count: AtomicReference<Int?>,
    private val activity: TaskReportSubmissionActivity,
) : (Location?, String?) -> Unit {
    // Only the first location update is forwarded to the activity.
    override operator fun invoke(
        result: Location?,
        state: String?,
    ) {
        if (count.get() == 0) {
            // Starting from 0 the counter becomes 1, so later calls fail the check; a null counter
            // never equals 0, so nothing is forwarded.
            count.set(count.get()?.plus(1))
            activity.onReceivedLocation(result, state)
        }
    }
}
