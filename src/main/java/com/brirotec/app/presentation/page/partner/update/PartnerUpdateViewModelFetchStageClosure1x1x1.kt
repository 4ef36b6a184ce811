/*
 * Reducer that sets the general loading flag to true and leaves every other state field as it was.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelFetchStageClosure1x1x1 : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(state: SimpleContext<PartnerUpdateState>) : PartnerUpdateState =
        state.state.copy(isLoadingGeneral = true)
}
