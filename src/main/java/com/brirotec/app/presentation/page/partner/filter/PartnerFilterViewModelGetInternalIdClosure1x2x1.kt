/*
 * Reducer that sets loading and records the given non-null query as lastQuery, leaving the
 * internal ID list and total unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetInternalIdClosure1x2x1(private val query: String) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        context.state.copy(isLoading = true, lastQuery = query)
}
