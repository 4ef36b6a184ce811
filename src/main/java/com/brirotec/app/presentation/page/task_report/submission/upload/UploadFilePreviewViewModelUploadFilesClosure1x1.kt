/*
 * Orbit reducer that sets the screen's overall uploadState to Uploading and copies every other
 * state field unchanged; it holds no state, so one shared object serves.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object UploadFilePreviewViewModelUploadFilesClosure1x1 :
    (SimpleContext<UploadFilePreviewState>) -> UploadFilePreviewState {

    override fun invoke(context: SimpleContext<UploadFilePreviewState>): UploadFilePreviewState {
        return context.state.copy(uploadState = ImagePreviewModel.UploadState.Uploading)
    }
}
