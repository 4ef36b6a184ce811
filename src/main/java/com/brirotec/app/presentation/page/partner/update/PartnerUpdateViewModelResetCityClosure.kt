/*
 * Implements a suspend function over Orbit's SimpleSyntax, matching the block type that Orbit's
 * intent accepts, and rewrites the state once through reduce.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Clears the selected city and district, and the district options that depend on the city.
internal class PartnerUpdateViewModelResetCityClosure :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // The province and its city options stay, while districts are cleared because they
            // belong to the old city.
            state.copy(
                selected = state.selected.copy(
                    partnerCityId = null, partnerCityName = null,
                    partnerDistrictId = null, partnerDistrictName = null,
                ),
                options = state.options.copy(districts = emptyList()),
            )
        }
    }
}
