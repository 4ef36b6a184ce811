/*
 * Runs as an Orbit intent body that writes the given external id into the selected partner's
 * partnerExternalName.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerExternalIdClosure(
    private val partnerExternalId: String?
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        syntax.reduce {
            // The takeIf turns an empty string into null, so "" clears the field while "A1" is
            // stored as-is.
            state.copy(
                selected = state.selected.copy(partnerExternalName = partnerExternalId?.takeIf { it.isNotEmpty() })
            )
        }
    }
}
