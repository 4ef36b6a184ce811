/*
 * Reducer that returns a copy of the state with isLoading false and all other fields unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object PartnerFilterViewModelGetExternalIdClosure1x3 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(
        context: SimpleContext<PartnerFilterState>
    ): PartnerFilterState {
        return context.state.copy(isLoading = false)
    }
}
