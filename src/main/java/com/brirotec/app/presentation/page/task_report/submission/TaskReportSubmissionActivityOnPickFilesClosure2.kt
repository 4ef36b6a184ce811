/*
 * Activity-result handler that, on RESULT_OK, reads the FileViewHolderV2Model list from the
 * "URL_EXTRA" extra, records each file in the activity's noteImages keyed by path, then passes a
 * copy of the list to the callback.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

internal class TaskReportSubmissionActivityOnPickFilesClosure2(
    private val callbackFiles: (List<FileViewHolderV2Model>) -> Unit,
    private val activity: TaskReportSubmissionActivity,
) : (ActivityResult) -> Unit {
    override operator fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        // API 33 and up use the typed overload and older versions the deprecated one; a missing
        // intent or extra returns before the callback runs.
        val files = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableArrayListExtra(
                "URL_EXTRA",
                FileViewHolderV2Model::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            result.data?.getParcelableArrayListExtra<FileViewHolderV2Model>("URL_EXTRA")
        } ?: return

        // Files with the same path keep only the last one and overwrite existing entries.
        activity.noteImages.putAll(files.associateBy { it.path })
        callbackFiles(files.toList())
    }
}
