package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Sets the selected partner external id; an empty id is stored as null.
 */
internal class PartnerUpdateViewModelSelectPartnerExternalIdClosure(private val partnerExternalId: String?) :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // Null and empty input both end up as null, so an empty field never stores an empty
            // string; whitespace is kept.
            state.copy(selected = state.selected.copy(partnerExternalName = partnerExternalId?.takeIf { it.isNotEmpty() }))
        }
    }
}
