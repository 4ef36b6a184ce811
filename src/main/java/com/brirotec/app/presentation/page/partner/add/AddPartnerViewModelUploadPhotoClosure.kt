/*
 * Runs the add-partner photo upload as an Orbit intent body: it sets general loading, uploads the
 * picked Uri's path with the session id and optional thumbnail, and takes the upload flow's first
 * emission. Success clears loading and stores the Uri and returned URLs in the selection, while
 * any thrown error clears loading and posts an error effect.
 */
package com.brirotec.app.presentation.page.partner.add

import android.net.Uri
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Uploads the picked photo and stores the returned file and thumbnail URLs in the selection.
internal class AddPartnerViewModelUploadPhotoClosure(
    private val uri: Uri?,
    private val viewModel: AddPartnerViewModel,
    private val sessionId: String,
    private val thumbnail: String?
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        runCatching {

            syntax.reduce { state.copy(isLoadingGeneral = true) }

            // A null Uri or path skips the upload and yields null, so onSuccess still runs and
            // stores the Uri with null URLs.
            val path = uri?.path ?: return@runCatching null
            // first() waits for one emission, and an empty flow throws and lands in onFailure.
            viewModel.uploadFileUseCase.uploadFileFlow(
                sessionId,
                path,
                thumbnail
            ).first()

        }.onSuccess { result ->
            syntax.reduce {
                state.copy(
                    isLoadingGeneral = false,
                    selected = state.selected.copy(
                        partnerPhotoUri = uri,
                        partnerPhotoThumbnailUrl = result?.data?.thumbnailUrl,
                        partnerPhotoUrl = result?.data?.fileUrl
                    )
                )
            }
        }.onFailure { error ->
            syntax.reduce { state.copy(isLoadingGeneral = false) }
            // The caught Throwable is passed on as the error's exception.
            syntax.postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = error)))
        }
    }
}
