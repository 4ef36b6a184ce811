/*
 * Stores a WhatsApp value in the selected fields of the add-partner state when run as an Orbit
 * intent body.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerWhatsappClosure(private val partnerWhatsapp: String?) :
    suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // ifEmpty maps "" to null, so clearing the input leaves null rather than an empty string;
        // other selected fields are copied unchanged.
        syntax.reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerWhatsapp = partnerWhatsapp?.ifEmpty { null }
                )
            )
        }
    }

}
