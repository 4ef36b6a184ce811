/*
 * Error handler shaped like a flow catch block for an upload's FileResponse flow. It emits
 * nothing, so the flow ends without a response; it marks the item Failed with the error and posts
 * an UploadError effect.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import com.brirotec.app.data.remote.model.FileResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UploadFilePreviewViewModelUploadResultClosure(
    private val viewModel: UploadFilePreviewViewModel,
    private val item: ImagePreviewModel
) : suspend (FlowCollector<FileResponse>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FileResponse>, e: Throwable) {
        viewModel.updateFiles(
            item.copy(
                state = ImagePreviewModel.UploadState.Failed(e)
            )
        )
        viewModel.postEffect(UploadFilePreviewEffect.UploadError(e))
    }
}
