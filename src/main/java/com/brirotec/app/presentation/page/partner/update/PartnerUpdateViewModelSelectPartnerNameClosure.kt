package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Sets the selected partner name; an empty name is stored as null.
 */
internal class PartnerUpdateViewModelSelectPartnerNameClosure(private val partnerName: String?) :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // Null and empty input both clear the name to null; a blank string such as a single
            // space is stored unchanged.
            state.copy(selected = state.selected.copy(partnerName = partnerName?.takeIf { it.isNotEmpty() }))
        }
    }
}
