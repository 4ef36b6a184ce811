/*
 * Reducer for a non-refresh external-ID request: it sets loading and records the given item as
 * lastQuery, leaving the current externalIds list in place.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class PartnerFilterViewModelGetExternalIdClosure1x2x1(
    private val item: String
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(
        context: SimpleContext<PartnerFilterState>
    ): PartnerFilterState {
        return context.state.copy(
            isLoading = true,
            lastQuery = item
        )
    }
}
