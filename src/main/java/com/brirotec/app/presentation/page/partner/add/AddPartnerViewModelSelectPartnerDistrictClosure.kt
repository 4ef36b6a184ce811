/*
 * Orbit intent body that records the picked district in the selected sub-state, taking the id from
 * the pair's first value and the name from its second.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerDistrictClosure(
    private val partnerDistrict: Pair<Int, String>,
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // Both fields are set in one reduce, so id and name never get out of step; with the pair
        // (7, "North"), partnerDistrictId becomes 7 and partnerDistrictName becomes "North".
        syntax.reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerDistrictId = partnerDistrict.first,
                    partnerDistrictName = partnerDistrict.second
                )
            )
        }
    }
}
