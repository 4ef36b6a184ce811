/*
 * Reducer that clears the general loading flag and copies all other state fields through
 * unchanged.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelFetchSessionIdClosure1x3x1 : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(state: SimpleContext<PartnerUpdateState>) : PartnerUpdateState =
        state.state.copy(isLoadingGeneral = false)
}
