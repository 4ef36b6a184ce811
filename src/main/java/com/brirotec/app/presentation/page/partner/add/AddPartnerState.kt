package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.core.extension.data_type.isNullOrDefault

/**
 * Screen state for adding a partner; the add button's enablement is derived from the selected
 * fields, so it cannot drift from the form.
 */
data class AddPartnerState(
    val isLoadingGeneral: Boolean = false,
    val isLoadingButton: Boolean = false,
    val sessionId: String? = null,
    val selected: AddPartnerSelected = AddPartnerSelected(),
    val options: AddPartnerOption = AddPartnerOption(),
    val errorMessages: AddPartnerErrorMessage = AddPartnerErrorMessage()
) {
    /**
     * Name and phone must be non-empty; address and stage rules apply on top, all required
     * together.
     */
    val isEnableButtonAddPartner: Boolean
        get() = selected.partnerName.isNullOrEmpty().not() &&
            selected.partnerPhone.isNullOrEmpty().not() &&
            isAddressValid() &&
            isStageValid()

    // Address is optional, but once a province is picked the city and district are required too.
    private fun isAddressValid(): Boolean =
        selected.partnerProvinceId.isNullOrDefault() ||
            (selected.partnerCityId.isNullOrDefault().not() && selected.partnerDistrictId.isNullOrDefault().not())

    // The "Lainnya" stage needs a custom stage name.
    private fun isStageValid(): Boolean =
        if (selected.partnerStageName == "Lainnya") {
            // A blank custom name counts as valid.
            selected.partnerStageOtherName.isNullOrEmpty().not()
        } else {
            true
        }
}
