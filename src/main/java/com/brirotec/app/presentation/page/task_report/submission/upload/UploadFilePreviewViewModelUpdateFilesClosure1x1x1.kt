/*
 * Reducer that swaps in the image list captured at construction and keeps the selection and upload
 * state as they were.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class UploadFilePreviewViewModelUpdateFilesClosure1x1x1(private val newList: List<ImagePreviewModel>) :
    (SimpleContext<UploadFilePreviewState>) -> UploadFilePreviewState {
    override fun invoke(
        context: SimpleContext<UploadFilePreviewState>,
    ) = context.state.copy(imageList = newList)
}
