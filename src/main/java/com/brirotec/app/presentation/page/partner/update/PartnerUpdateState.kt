/*
 * Immutable state of the partner edit form: loading flags, photo session id, the current
 * selection, the available options and the error messages. Its public check decides whether the
 * save button is enabled. It does this by comparing the current selection with a previous one and
 * by checking the required fields. The private helpers each handle one part of that check: change
 * detection, address completeness and the custom stage rule.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.presentation.page.partner.add.AddPartnerErrorMessage
import com.brirotec.app.presentation.page.partner.add.AddPartnerOption
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

data class PartnerUpdateState(
    val isLoadingGeneral: Boolean = false,
    val isLoadingButton: Boolean = false,
    val sessionId: String? = null,
    val selected: AddPartnerSelected = AddPartnerSelected(),
    val options: AddPartnerOption = AddPartnerOption(),
    val errorMessages: AddPartnerErrorMessage = AddPartnerErrorMessage(),
    val isSelectPrevious: Boolean = false,
) {
    /**
     * All the conditions must hold. For example, with a null previous value, both change checks
     * pass, so the result depends only on the name, phone, address and stage checks.
     */
    fun isEnableButtonAddPartner(previousSelected: AddPartnerSelected?): Boolean {
        return isSelectedChanged(previousSelected) &&
                (isStageChanged(previousSelected) || isNonStageFieldChanged(previousSelected)) &&
                selected.partnerName.isNullOrEmpty().not() &&
                selected.partnerPhone.isNullOrEmpty().not() &&
                isAddressValid() &&
                isStageValid()
    }

    private fun isStageChanged(previousSelected: AddPartnerSelected?): Boolean {
        // Returns true when the previous value has no stage name, or when it differs from the
        // current custom stage name.
        return previousSelected?.partnerStageName.isNullOrEmpty() || previousSelected?.partnerStageName != selected.partnerStageOtherName
    }

    /**
     * A null previous value always counts as changed, because the selection itself is never null.
     */
    private fun isSelectedChanged(previousSelected: AddPartnerSelected?): Boolean = previousSelected != selected

    // Compares every field except the two stage name fields
    private fun isNonStageFieldChanged(previousSelected: AddPartnerSelected?): Boolean =
        previousSelected == null || previousSelected != selected.copy(
            partnerStageName = previousSelected.partnerStageName,
            partnerStageOtherName = previousSelected.partnerStageOtherName
        )

    // No province means no address given; once a province is set, city and district are required
    private fun isAddressValid(): Boolean {
        // For example, a province and city with no district gives false, which disables the
        // button.
        return selected.partnerProvinceId.isNullOrDefault() || (selected.partnerCityId.isNullOrDefault().not() && selected.partnerDistrictId.isNullOrDefault().not())
    }

    // The "Lainnya" stage needs a custom stage name
    private fun isStageValid(): Boolean {
        return if (selected.partnerStageName == "Lainnya") {
            selected.partnerStageOtherName.isNullOrEmpty().not()
        } else {
            // Any stage name other than that one, including null, passes this check.
            true
        }
    }
}
