/*
 * Reducer applied once districts are loaded: it ends loading, clears any selected district and
 * rebuilds the district options.
 */
package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.domain.model.general.District
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class AddPartnerViewModelFetchDistrictsClosure1x2x1(
    private val hintItem: Pair<Int, String>,
    private val districts: List<District>
) : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    /**
     * The options become the hint pair followed by each district as an (id, name) pair, so two
     * districts give three entries and an empty list leaves just the hint.
     */
    override fun invoke(scope: SimpleContext<AddPartnerState>): AddPartnerState {
        return scope.state.copy(
            isLoadingGeneral = false,
            selected = scope.state.selected.copy(
                partnerDistrictId = null,
                partnerDistrictName = null
            ),
            options = scope.state.options.copy(
                districts = listOf(hintItem) + districts.map { Pair(it.id, it.name) }
            )
        )
    }

}
