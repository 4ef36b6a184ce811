/*
 * Stores a picked location on the selected partner. When the location carries an address name, the
 * address text is copied into the state and also sent out as an effect. Otherwise only the
 * location object changes.
 */
package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.data.remote.model.Location
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerLocationClosure(
    private val partnerLocation: Location
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // Both null and "" count as no address name here.
        if (!partnerLocation.addressName.isNullOrEmpty()) {
            syntax.reduce {
                // Address text and location are written in one copy, so observers never see one
                // updated without the other.
                state.copy(
                    selected = state.selected.copy(
                        partnerAddress = partnerLocation.addressName,
                        partnerLocation = partnerLocation
                    )
                )
            }
            // The effect is posted after reduce, so state already holds the new address when the
            // effect is handled.
            syntax.postSideEffect(AddPartnerEffect.UpdatePartnerAddress(partnerLocation.addressName))
        } else {
            // Without an address name only the location itself is stored
            syntax.reduce {
                state.copy(
                    selected = state.selected.copy(partnerLocation = partnerLocation)
                )
            }
        }
    }
}
