/*
 * Reducer that stores the query exactly as given, without the empty-to-null step, and marks
 * loading while keeping loaded provinces.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetProvinceClosure1x2x1(
    private val query: String?,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(lastQuery = query, isLoading = true)
    }
}
