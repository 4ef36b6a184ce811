/*
 * Orbit intent body that puts the given partner description into the selected sub-state through
 * reduce, leaving all other fields untouched.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerDescriptionClosure(
    private val partnerDescription: String?,
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // An empty description is stored as null
        syntax.reduce { state.copy(selected = state.selected.copy(partnerDescription = partnerDescription?.takeIf { it.isNotEmpty() })) }
    }
}
