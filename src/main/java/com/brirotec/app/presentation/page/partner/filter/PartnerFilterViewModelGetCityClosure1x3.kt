/*
 * Reducer that only clears isLoading and copies every other field of the partner filter state
 * unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetCityClosure1x3 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(state: SimpleContext<PartnerFilterState>): PartnerFilterState =
        state.state.copy(isLoading = false)
}
