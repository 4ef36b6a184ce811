/*
 * Undoes the whole location selection in a single reduce, so observers never see a city or
 * district without its province.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Clears the selected province with everything below it, and the dependent city and district options.
internal class PartnerUpdateViewModelResetProvinceClosure :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // Province options are kept for a fresh pick, while the city and district lists are
            // emptied because both depend on the cleared province.
            state.copy(
                selected = state.selected.copy(
                    partnerProvinceId = null, partnerProvinceName = null, partnerCityId = null, partnerCityName = null,
                    partnerDistrictId = null, partnerDistrictName = null,
                ),
                options = state.options.copy(cities = emptyList(), districts = emptyList()),
            )
        }
    }
}
