/*
 * Sets the selected partner status back to null in one Orbit reduce, copying the state so every
 * other field keeps its value.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelResetStatusClosure :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerStatus = null
                )
            )
        }
    }
}
