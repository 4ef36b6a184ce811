/*
 * Starts one file upload. The item is first marked Uploading, then its notes are written through
 * writeNotes. The success callback uploads a copy with the returned path and the flag false; the
 * error callback uploads the unchanged item with the flag true.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import kotlinx.coroutines.CoroutineScope

internal class UploadFilePreviewViewModelUploadFileClosure1x1(
    private val viewModel: UploadFilePreviewViewModel,
    private val item: ImagePreviewModel,
    private val writeNotes: (fileItem: String, notes: String?, onSuccess: suspend (String) -> Unit, onError: suspend (String) -> Unit) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateFiles(item.copy(state = ImagePreviewModel.UploadState.Uploading))

        writeNotes(
            item.image,
            item.description,
            {
                viewModel.upload(item.copy(image = it), false)
            },
            {
                viewModel.upload(item, true)
            }
        )
    }
}
