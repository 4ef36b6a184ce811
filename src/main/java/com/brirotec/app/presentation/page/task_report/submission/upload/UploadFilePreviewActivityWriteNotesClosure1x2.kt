/*
 * Adapts a success callback and a captured path into a coroutine block that ignores its scope and
 * reports that path.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import kotlinx.coroutines.CoroutineScope

internal class UploadFilePreviewActivityWriteNotesClosure1x2(
    private val onSuccess: suspend (String) -> Unit,
    private val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onSuccess.invoke(path)
    }
}
