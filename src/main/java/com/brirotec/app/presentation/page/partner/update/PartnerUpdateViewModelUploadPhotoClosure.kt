/*
 * Orbit intent body that uploads a photo and records the result in state. isLoadingGeneral is set
 * before the upload and cleared on both outcomes. On success the Uri and the returned URLs go into
 * selected. Any exception becomes a ShowError effect.
 */
package com.brirotec.app.presentation.page.partner.update

import android.net.Uri
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelUploadPhotoClosure(
  private val uri: Uri?,
  private val model: PartnerUpdateViewModel,
  private val sessionId: String,
  private val thumbnail: String?,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
    // runCatching also catches failures from the first reduce and from first(), which throws if
    // the flow completes without emitting.
    runCatching {
      syntax.reduce { state.copy(isLoadingGeneral = true) }

      // Without a file path nothing is uploaded and the result is null
      uri?.path?.let { path ->
        model.uploadFileUseCase.uploadFileFlow(
          sessionId,
          path,
          thumbnail,
        ).first()
      }
    }.onSuccess {
      // When no path existed or no data came back, both URLs become null, but the Uri is still
      // stored.
      syntax.reduce {
        state.copy(
          isLoadingGeneral = false,
          selected = state.selected.copy(
            partnerPhotoUri = uri,
            partnerPhotoThumbnailUrl = it?.data?.thumbnailUrl,
            partnerPhotoUrl = it?.data?.fileUrl,
          ),
        )
      }
    }.onFailure { exception ->
      syntax.reduce { state.copy(isLoadingGeneral = false) }
      syntax.postSideEffect(
        PartnerUpdateEffect.ShowError(
          resultState = ResultState.Error(exception = exception),
        ),
      )
    }
  }
}
