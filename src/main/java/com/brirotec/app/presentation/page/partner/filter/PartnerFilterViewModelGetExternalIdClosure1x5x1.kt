/*
 * Ends loading by copying the state with isLoading false, leaving externalIds and every other
 * field as they were.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object PartnerFilterViewModelGetExternalIdClosure1x5x1 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(isLoading = false)
    }
}
