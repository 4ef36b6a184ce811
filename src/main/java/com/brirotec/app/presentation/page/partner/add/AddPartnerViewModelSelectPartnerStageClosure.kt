/*
 * Writes a chosen stage name into the selected fields of the add-partner state when run as an
 * Orbit intent body.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerStageClosure(private val partnerStage: String) :
    suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        syntax.reduce {
            // The nested copy replaces only the stage name; the value is stored as given, so an
            // empty string stays empty.
            state.copy(
                selected = state.selected.copy(
                    partnerStageName = partnerStage
                )
            )
        }
    }

}
