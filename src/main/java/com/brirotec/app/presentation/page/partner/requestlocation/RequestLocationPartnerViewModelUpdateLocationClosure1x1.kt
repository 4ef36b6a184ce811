/*
 * Builds the state for a newly picked location, reading the current Orbit state and copying it
 * with the location set and its address name as the new address.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import com.brirotec.app.data.remote.model.Location
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class RequestLocationPartnerViewModelUpdateLocationClosure1x1(
    private val location: Location
) : (SimpleContext<RequestLocationPartnerState>) -> RequestLocationPartnerState {

    override fun invoke(context: SimpleContext<RequestLocationPartnerState>): RequestLocationPartnerState =
        context.state.copy(
            newLocation = location, newAddress = location.addressName
        )
}
