/*
 * Holds a phone value and, when run as an Orbit intent body, passes it to a reducer object that
 * computes the next add-partner state.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerPhoneClosure(private val partnerPhone: String?) :
    suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // The reducer receives the raw value, including null.
        syntax.reduce(AddPartnerViewModelSelectPartnerPhoneClosure1x1(partnerPhone))
    }

}
