/*
 * Reducer that copies the state of the item passed as anyFailed into the screen-wide upload state,
 * leaving the image list and selection unchanged.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class UploadFilePreviewViewModelUpdateFilesClosure1x1x2x1(
    private val anyFailed: ImagePreviewModel,
) : (SimpleContext<UploadFilePreviewState>) -> UploadFilePreviewState {
    override fun invoke(
        context: SimpleContext<UploadFilePreviewState>,
    ) = context.state.copy(
        uploadState = anyFailed.state
    )
}
