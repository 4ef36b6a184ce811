/*
 * Orbit intent body that stores the given partner address in the selected sub-state through
 * reduce, keeping every other state field as it was.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerAddressClosure(
    private val partnerAddress: String?,
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // An empty address is stored as null
        syntax.reduce { state.copy(selected = state.selected.copy(partnerAddress = partnerAddress?.takeIf { it.isNotEmpty() })) }
    }
}
