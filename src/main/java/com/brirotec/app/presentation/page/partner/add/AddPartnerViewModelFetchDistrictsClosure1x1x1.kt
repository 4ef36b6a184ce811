/*
 * Reducer run when a city is chosen: it marks general loading as on and stores the city pair's id
 * and name as the selected city, leaving the district selection unchanged.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class AddPartnerViewModelFetchDistrictsClosure1x1x1(
    private val city: Pair<Int, String>
) : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    override fun invoke(scope: SimpleContext<AddPartnerState>): AddPartnerState {
        return scope.state.copy(
            isLoadingGeneral = true,
            selected = scope.state.selected.copy(
                partnerCityId = city.first,
                partnerCityName = city.second
            )
        )
    }

}
