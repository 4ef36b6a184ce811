/*
 * Orbit intent body that writes the given partner channel type into the selected sub-state through
 * reduce, copying the rest of the state unchanged.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerChannelTypeClosure(
    private val partnerChannelType: String?,
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // An empty channel type is stored as null
        syntax.reduce { state.copy(selected = state.selected.copy(partnerChannelType = partnerChannelType?.takeIf { it.isNotEmpty() })) }
    }
}
