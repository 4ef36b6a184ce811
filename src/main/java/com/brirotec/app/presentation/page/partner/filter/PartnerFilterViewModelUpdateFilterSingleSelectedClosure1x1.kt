/*
 * Reducer that stores the given channel type, or null to clear it, as selectedChannelType and
 * leaves every other state field unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x1(
    private val select: String?
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(selectedChannelType = select)
    }

}
