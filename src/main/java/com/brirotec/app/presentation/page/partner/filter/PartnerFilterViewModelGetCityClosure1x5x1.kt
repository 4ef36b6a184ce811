/*
 * Reducer that only clears isLoading, giving the same result as
 * PartnerFilterViewModelGetCityClosure1x3, with all other state fields kept.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetCityClosure1x5x1 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(state: SimpleContext<PartnerFilterState>): PartnerFilterState =
        state.state.copy(isLoading = false)
}
