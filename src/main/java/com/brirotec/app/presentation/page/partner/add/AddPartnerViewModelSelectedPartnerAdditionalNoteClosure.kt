/*
 * Stores an additional note in the selected fields of the add-partner state when run as an Orbit
 * intent body.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectedPartnerAdditionalNoteClosure(private val partnerAdditionalNote: String?) :
    suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // An empty note becomes null through ifEmpty, so "" and null are stored alike, while text
        // such as "call later" is kept.
        syntax.reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerAdditionalNote = partnerAdditionalNote?.ifEmpty { null }
                )
            )
        }
    }

}
