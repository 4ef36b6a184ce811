/*
 * Reducer that sets loading and makes the given phone number the lastQuery. Unlike the 1x1
 * reducer, it keeps any picPhoneNumbers already held.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetPicPhoneNumberClosure1x2x1(
    private val phoneNumber: String
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {

    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(isLoading = true, lastQuery = phoneNumber)
    }
}
