/*
 * Fetches an upload session id through the view model's use case and stores it on the view model;
 * anything thrown during the call is posted as a GetSessionIdError effect.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import kotlinx.coroutines.CoroutineScope

internal class UploadFilePreviewViewModelGetSessionIdClosure1x1(
    private val viewModel: UploadFilePreviewViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val response = viewModel.uploadFileUseCase.getSessionId()
            // An unsuccessful response leaves sessionId unchanged and posts no effect; a
            // successful response with no body stores null.
            if (response.isSuccessful) viewModel.sessionId = response.body()?.sessionId
        }.onFailure { th ->
            viewModel.postEffect(UploadFilePreviewEffect.GetSessionIdError(th))
        }
    }
}
