/*
 * Holds a free-text stage entry and reduces the update state to set the selected partner's
 * other-stage name, which is separate from the regular stage name.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerStageOtherClosure(
    private val partnerStage: String?
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // Only emptiness is checked: "" becomes null but " " is kept.
        syntax.reduce {
            // An empty entry is stored as null
            state.copy(
                selected = state.selected.copy(partnerStageOtherName = partnerStage?.takeIf { it.isNotEmpty() }),
            )
        }
    }
}
