/*
 * Lists the one-off effects the add-partner screen reacts to, covering errors, photo picking,
 * address updates and success.
 */
package com.brirotec.app.presentation.page.partner.add

import android.net.Uri
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

sealed interface AddPartnerEffect {

    data class ShowError(val resultState: ResultState.Error) : AddPartnerEffect

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object DuplicatePhoneNumber : AddPartnerEffect

    data class OpenChoosePhotoDialog(val sessionId: String?) : AddPartnerEffect

    /**
     * Holds one optional message per form field: partner name, phone, WhatsApp number and email.
     */
    data class ShowErrorForm(
        val errorMessagePartnerName: String?,
        val errorMessagePhone: String?,
        val errorMessageWA: String?,
        val errorEmail: String?
    ) : AddPartnerEffect

    data class SuccessFetchSessionId(
        val sessionId: String?,
        val uri: Uri?,
        val thumbnail: String?
    ) : AddPartnerEffect

    data class SuccessAddPartner(val newPartner: PartnerItemUiModel) : AddPartnerEffect

    data class UpdatePartnerAddress(val address: String) : AddPartnerEffect

}
