/*
 * Handles the activity result of the task report list. Any other result code, or a fragment with a
 * null branch, leaves the carousel as it is; the reload is keyed by the branch's id.
 */
package com.brirotec.app.presentation.page.job

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Back from the task report list: a submission there (RESULT_OK) reloads the home carousel.
 */
class JobFragmentHandleTaskReportClosure1x2x1(
    private val fragment: JobFragment
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.branch?.let { fragment.fetchTaskReports(it.id) }
        }
    }
}
