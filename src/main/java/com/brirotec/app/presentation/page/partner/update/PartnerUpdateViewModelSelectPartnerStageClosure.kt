/*
 * Holds a stage name and reduces the update state to set it as the selected partner's stage,
 * copying all other fields unchanged.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerStageClosure(
    private val partnerStage: String?
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // The value is stored as given, so an empty string stays empty here.
            state.copy(
                selected = state.selected.copy(partnerStageName = partnerStage),
            )
        }
    }
}
