/*
 * Maps a reducer context to a new partner update state in which the selected email is replaced by
 * the held value.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerUpdateViewModelSelectPartnerEmailClosure1x1(
    private val partnerEmail: String?,
) : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    /**
     * An email of null or "" is stored as null, and any other value, even blank, is kept
     * unchanged.
     */
    override fun invoke(context: SimpleContext<PartnerUpdateState>): PartnerUpdateState =
        context.state.copy(
            selected = context.state.selected.copy(
                partnerEmail = partnerEmail.orEmpty().ifEmpty { null }
            )
        )
}
