/*
 * Reducer that replaces the state's lastVisitOption with the given dropdown values and leaves
 * every other field unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetLastVisitsClosure1x1(private val lastVisits: List<DropDownValue>):(SimpleContext<PartnerFilterState>) -> PartnerFilterState {

    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(lastVisitOption = lastVisits)
    }
}
