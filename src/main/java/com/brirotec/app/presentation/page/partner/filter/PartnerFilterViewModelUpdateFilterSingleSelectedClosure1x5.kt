/*
 * Records the last-visit filter by keeping only the id of the chosen dropdown entry. A null
 * selection stores null in selectedLastVisit.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterSingleSelectedClosure1x5(
    private val selected: DropDownValue?
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(selectedLastVisit = selected?.id)
    }

}
