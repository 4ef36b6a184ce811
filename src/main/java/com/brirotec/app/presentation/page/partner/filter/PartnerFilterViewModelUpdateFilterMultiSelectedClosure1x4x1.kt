/*
 * Reducer that stores the given external IDs as the current selection in the filter state.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x4x1(
    private val externalIds: List<String>
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(
        context: SimpleContext<PartnerFilterState>
    ): PartnerFilterState {
        // Replaces the selection with the whole list instead of merging it.
        return context.state.copy(selectedExternalId = externalIds)
    }
}
