/*
 * Sets the selected stage name back to null with a single Orbit reduce, leaving other selections
 * and all option lists as they were.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelResetStageClosure :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerStageName = null
                )
            )
        }
    }
}
