/*
 * Holds a district as an integer and string pair and, as an Orbit intent body, writes both parts
 * into the selected partner fields in one reduce.
 */
package com.brirotec.app.presentation.page.partner.update

import kotlin.Pair
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerDistrictClosure(
    private val partnerDistrict: Pair<Int, String>,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // Both parts are set in the same copy, so id and name change together, and (7,
            // "North") gives id 7 and name "North" with no check of either.
            state.copy(
                selected = state.selected.copy(
                    partnerDistrictId = partnerDistrict.first,
                    partnerDistrictName = partnerDistrict.second
                )
            )
        }
    }
}
