/*
 * Reducer that clears the general loading flag and returns the rest of the state unchanged.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelFetchStageClosure1x3x1 : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(state: SimpleContext<PartnerUpdateState>) : PartnerUpdateState =
        state.state.copy(isLoadingGeneral = false)
}
