/*
 * Holds a partner status and reduces the update state to put it on the selected partner, copying
 * every other field unchanged.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerStatusClosure(
    private val partnerStatus: PartnerItemUiModel.PartnerStatus
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // The parameter is non-null, so there is no missing case to handle.
            state.copy(
                selected = state.selected.copy(partnerStatus = partnerStatus),
            )
        }
    }
}
