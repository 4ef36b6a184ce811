/*
 * Builds an Orbit intent body that sets a new description on one preview item, hands the changed
 * item to the view model's updateFiles, then makes it the selected image in state.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import com.brirotec.app.presentation.page.task_report.submission.upload.ImagePreviewModel.UploadState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UploadFilePreviewViewModelAddDescriptionClosure(
    private val selected: ImagePreviewModel,
    private val newDescription: String,
    private val viewModel: UploadFilePreviewViewModel,
) : suspend (SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) {
        // An already uploaded file goes back to local once its description changes
        val newSelected = when (selected.state) {
            is UploadState.Uploaded -> selected.copy(state = UploadState.Local)
            else -> selected
        }.copy(description = newDescription)
        // The reduce below runs only after this call returns, so the file list is updated before
        // the selection changes.
        viewModel.updateFiles(newSelected)
        syntax.reduce { state.copy(selectedImage = newSelected) }
    }
}
