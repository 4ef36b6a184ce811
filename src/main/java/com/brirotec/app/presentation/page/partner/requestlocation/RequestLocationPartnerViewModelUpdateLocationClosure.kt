/*
 * Wraps a picked Location as an Orbit intent body: the view model runs it as a suspend block on
 * its container, and the block updates the partner request-location state.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import com.brirotec.app.data.remote.model.Location
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RequestLocationPartnerViewModelUpdateLocationClosure(
    private val location: Location
) : suspend (SimpleSyntax<RequestLocationPartnerState, RequestLocationPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestLocationPartnerState, RequestLocationPartnerEffect>) {
        // The reducer is an object built from the captured location and passed in place of an
        // inline lambda.
        syntax.reduce(RequestLocationPartnerViewModelUpdateLocationClosure1x1(location))
    }
}
