/*
 * Holds a partnerWhatsapp entry and reduces the update state to set it on the selected partner,
 * with the same empty-to-null rule as the phone entry.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerWhatsappClosure(
    private val partnerWhatsapp: String?
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // A blank " " is not empty and is stored as it is.
        syntax.reduce {
            // An empty entry is stored as null
            state.copy(
                selected = state.selected.copy(partnerWhatsapp = partnerWhatsapp?.takeIf { it.isNotEmpty() })
            )
        }
    }
}
