/*
 * Reducer that turns off the general loading flag in the partner update state and keeps every
 * other field as it was.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelFetchSessionIdClosure1x2x2 : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(state: SimpleContext<PartnerUpdateState>) : PartnerUpdateState =
        state.state.copy(isLoadingGeneral = false)
}
