/*
 * Captures a reason string and, when run as an Orbit intent body, reduces the request-location
 * state to a copy with only newReason replaced, so every other field keeps its value.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RequestLocationPartnerViewModelUpdateReasonClosure(
    private val reason: String
) : suspend (SimpleSyntax<RequestLocationPartnerState, RequestLocationPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestLocationPartnerState, RequestLocationPartnerEffect>) {
        syntax.reduce {
            state.copy(newReason = reason)
        }
    }
}
