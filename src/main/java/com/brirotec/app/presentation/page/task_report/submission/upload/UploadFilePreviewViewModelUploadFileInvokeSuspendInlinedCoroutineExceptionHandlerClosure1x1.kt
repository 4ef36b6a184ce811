/*
 * Coroutine exception handler for a single item's upload. An exception not caught elsewhere marks
 * that item Failed with the exception, then posts an UploadError effect carrying it.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UploadFilePreviewViewModelUploadFileInvokeSuspendInlinedCoroutineExceptionHandlerClosure1x1(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: UploadFilePreviewViewModel,
    private val item: ImagePreviewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The copy keeps all of the item's other fields, changing only its state.
        viewModel.updateFiles(
            item.copy(
                state = ImagePreviewModel.UploadState.Failed(exception)
            )
        )
        viewModel.postEffect(UploadFilePreviewEffect.UploadError(exception))
    }
}
