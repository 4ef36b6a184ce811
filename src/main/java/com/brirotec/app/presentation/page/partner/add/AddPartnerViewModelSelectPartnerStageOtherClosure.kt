/*
 * Stores free text for an "other" stage in the selected fields of the add-partner state when run
 * as an Orbit intent body.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelSelectPartnerStageOtherClosure(private val partnerStage: String?) :
    suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        syntax.reduce {
            // ifEmpty turns "" into null, so blank input and null both clear the field; for
            // example, "Retail" is kept unchanged.
            state.copy(
                selected = state.selected.copy(
                    partnerStageOtherName = partnerStage?.ifEmpty { null }
                )
            )
        }
    }

}
