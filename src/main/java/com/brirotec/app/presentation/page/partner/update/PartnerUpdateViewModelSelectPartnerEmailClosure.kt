/*
 * Orbit MVI intent body, written as a suspend function object, that stores a chosen partner email
 * in the update state through one reduce call.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Sets the selected partner email address.
 */
internal class PartnerUpdateViewModelSelectPartnerEmailClosure(private val partnerEmail: String?) :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // The new state comes from a separate reducer object built from the email, unlike the
        // inline lambdas in the sibling closures.
        syntax.reduce(PartnerUpdateViewModelSelectPartnerEmailClosure1x1(partnerEmail))
    }
}
