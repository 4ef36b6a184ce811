/*
 * Stateless reducer that sets the screen-wide upload state to Uploading and keeps every other
 * field of the current state; being an object, one instance serves every call.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import com.brirotec.app.presentation.page.task_report.submission.upload.ImagePreviewModel.UploadState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object UploadFilePreviewViewModelRetryUploadClosure1x1 :
    (SimpleContext<UploadFilePreviewState>) -> UploadFilePreviewState {
    override fun invoke(context: SimpleContext<UploadFilePreviewState>): UploadFilePreviewState {
        return context.state.copy(uploadState = UploadState.Uploading)
    }
}
