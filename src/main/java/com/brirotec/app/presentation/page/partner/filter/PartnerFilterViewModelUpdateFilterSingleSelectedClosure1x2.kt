/*
 * Reducer that stores the given stage string, or null to clear it, as selectedStage and keeps the
 * rest of the state.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x2(private val select: String?) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(selectedStage = select)
    }

}
