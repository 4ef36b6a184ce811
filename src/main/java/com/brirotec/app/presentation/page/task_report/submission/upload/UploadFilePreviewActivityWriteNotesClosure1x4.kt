/*
 * Turns a suspend failure callback into a plain File listener, with each call launching an IO
 * coroutine in the activity's lifecycle scope, so the callback is cancelled along with that scope.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadFilePreviewActivityWriteNotesClosure1x4(
    private val activity: UploadFilePreviewActivity,
    private val onFailure: suspend (String) -> Unit,
    private val path: String
) : (File) -> Unit {

    override fun invoke(file: File) {
        // Reports the original path, not the file handed to the callback
        activity.lifecycleScope.launch(Dispatchers.IO) {
            onFailure.invoke(path)
        }
    }
}
