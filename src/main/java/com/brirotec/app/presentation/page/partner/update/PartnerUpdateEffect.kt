/*
 * Sealed set of events that the partner update page emits for its UI to react to: going back, the
 * prevent-back dialog, success and duplicate-phone results, photo session data, refreshed form
 * values and error display.
 */
package com.brirotec.app.presentation.page.partner.update

import android.net.Uri
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

sealed interface PartnerUpdateEffect {
    object Back: PartnerUpdateEffect
    object ShowDialogPreventBack : PartnerUpdateEffect
    object SuccessUpdatePartner: PartnerUpdateEffect
    object DuplicatePhoneNumber: PartnerUpdateEffect
    /**
     * All three values are nullable, so a receiver has to handle a session result that has no id,
     * uri or thumbnail.
     */
    data class SuccessFetchSessionId(
        val sessionId: String?,
        val uri: Uri?,
        val thumbnail: String?
    ): PartnerUpdateEffect

    data class OpenChoosePhotoDialog(
        val sessionId: String?,
    ): PartnerUpdateEffect
    data class UpdatePartnerPreviousSelected(val selected: AddPartnerSelected): PartnerUpdateEffect
    data class UpdatePartnerAddress(val address: String): PartnerUpdateEffect
    data class UpdatePartnerStage(val stage: String?) : PartnerUpdateEffect
    data class ShowError(val resultState: ResultState.Error): PartnerUpdateEffect
    /**
     * Carries one message per form field (name, phone, WhatsApp, email) so each field can show its
     * own error.
     */
    data class ShowErrorForm(
        val errorMessagePartnerName: String?,
        val errorMessagePhone: String?,
        val errorMessageWA: String?,
        val errorEmail: String?
    ): PartnerUpdateEffect
}
