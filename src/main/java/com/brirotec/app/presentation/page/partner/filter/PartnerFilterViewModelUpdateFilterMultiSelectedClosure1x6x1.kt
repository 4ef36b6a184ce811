/*
 * Reducer that sets the selected PIC phone numbers in partner filter state to the list it was
 * built with.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x6x1(
    private val picPhoneNumbers: List<PicPhoneNumberResponse>
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(
        context: SimpleContext<PartnerFilterState>
    ): PartnerFilterState {
        // Replaces selectedPicPhoneNumbers outright and leaves the picPhoneNumbers option list as
        // it was.
        return context.state.copy(selectedPicPhoneNumbers = picPhoneNumbers)
    }
}
