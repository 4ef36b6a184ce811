/*
 * Clears only the chosen district in one reduce, leaving province, city and every option list as
 * they were.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelResetPartnerDistrictClosure :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // The district options are kept, so another district of the same city can still be
            // picked.
            state.copy(
                selected = state.selected.copy(
                    partnerDistrictId = null, partnerDistrictName = null,
                )
            )
        }
    }
}
