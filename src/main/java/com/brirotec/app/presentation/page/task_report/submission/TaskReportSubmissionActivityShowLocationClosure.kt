/*
 * Activity-result handler that, on RESULT_OK, reads a Location parcelable from the "locationData"
 * extra and passes it to the callback; a cancelled result, missing data or a missing extra is
 * silently ignored.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.brirotec.app.data.remote.model.Location

internal class TaskReportSubmissionActivityShowLocationClosure(
    private val locationCallBack: (Location) -> Unit,
) : (ActivityResult) -> Unit {
    override operator fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getParcelableExtra<Location>("locationData")?.let(locationCallBack)
    }
}
