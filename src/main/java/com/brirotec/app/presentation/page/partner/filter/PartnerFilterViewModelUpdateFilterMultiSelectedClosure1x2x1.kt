/*
 * Reducer for Orbit's reduce that replaces the selected agents in partner filter state with the
 * given list.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelUpdateFilterMultiSelectedClosure1x2x1(
    private val agents: List<AssignedAgentsResponse>
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(
        context: SimpleContext<PartnerFilterState>
    ): PartnerFilterState {
        // An empty list clears the agent selection. All other fields carry over through copy.
        return context.state.copy(selectedAgents = agents)
    }
}
