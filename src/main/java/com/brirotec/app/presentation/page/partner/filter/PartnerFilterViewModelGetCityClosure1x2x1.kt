/*
 * Reducer for a city search with new text: it sets isLoading and stores the text as lastQuery,
 * keeping the cities already loaded.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetCityClosure1x2x1(private val text: String) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(state: SimpleContext<PartnerFilterState>): PartnerFilterState =
        state.state.copy(isLoading = true, lastQuery = text)
}
