/*
 * Intent body that stores the given item as the selected image exactly as passed, without checking
 * that it appears in the current image list.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UploadFilePreviewViewModelSelectItemClosure(private val item: ImagePreviewModel) :
    suspend (SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) {
        syntax.reduce { state.copy(selectedImage = item) }
    }
}
