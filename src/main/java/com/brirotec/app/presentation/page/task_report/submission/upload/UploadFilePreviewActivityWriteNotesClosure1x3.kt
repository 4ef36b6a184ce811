/*
 * Turns a suspend success callback into a plain File listener that reports each received file's
 * path on an IO coroutine.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadFilePreviewActivityWriteNotesClosure1x3(
    private val activity: UploadFilePreviewActivity,
    private val onSuccess: suspend (String) -> Unit
) : (File) -> Unit {

    override fun invoke(file: File) {
        // Launching a coroutine lets this non-suspending listener call the suspending callback.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            onSuccess.invoke(file.path)
        }
    }
}
