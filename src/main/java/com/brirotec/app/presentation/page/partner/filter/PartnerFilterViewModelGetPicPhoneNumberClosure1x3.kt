/*
 * Singleton reducer that only clears isLoading. lastQuery, loaded numbers and all other state
 * fields are kept as they are.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetPicPhoneNumberClosure1x3 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {

    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(isLoading = false)
    }
}
