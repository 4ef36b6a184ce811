/*
 * Runs as an Orbit intent body that writes the given PIC name into the selected partner, keeping
 * all other fields.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerPICNameClosure(
    private val partnerPICName: String?
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        syntax.reduce {
            // The takeIf maps "" to null, so clearing the input empties the field instead of
            // storing a blank string.
            state.copy(
                selected = state.selected.copy(partnerPICName = partnerPICName?.takeIf { it.isNotEmpty() })
            )
        }
    }
}
