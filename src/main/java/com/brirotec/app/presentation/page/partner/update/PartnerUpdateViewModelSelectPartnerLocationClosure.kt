package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.data.remote.model.Location
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Sets the selected partner location. When the location carries an address name, the address
 * name is stored as well and an address update effect is posted.
 */
internal class PartnerUpdateViewModelSelectPartnerLocationClosure(private val partnerLocation: Location) :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        when {
            // Only the location is updated, the address name is left untouched
            partnerLocation.addressName.isNullOrEmpty() -> syntax.reduce {
                state.copy(selected = state.selected.copy(partnerLocation = partnerLocation))
            }
            else -> {
                syntax.reduce {
                    state.copy(
                        selected = state.selected.copy(
                            partnerAddress = partnerLocation.addressName,
                            partnerLocation = partnerLocation
                        )
                    )
                }
                // Posted only after the reduce, so state already holds the new address name when
                // the effect is handled; never posted for an empty address name.
                syntax.postSideEffect(PartnerUpdateEffect.UpdatePartnerAddress(partnerLocation.addressName))
            }
        }
    }
}
