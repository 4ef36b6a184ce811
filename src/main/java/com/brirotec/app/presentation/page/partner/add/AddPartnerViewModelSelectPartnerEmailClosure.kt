/*
 * Stores the selected partner's email by handing a reducer, built from the given value, to Orbit's
 * reduce step when this intent body runs.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerEmailClosure(
    private val partnerEmail: String?
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // Any handling of null or empty values happens inside the reducer object, not here.
        syntax.reduce(AddPartnerViewModelSelectPartnerEmailClosure1x1(partnerEmail))
    }
}
