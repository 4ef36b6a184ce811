/*
 * Reducer that returns the add-partner state with isLoadingGeneral set to true and nothing else
 * changed.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object AddPartnerViewModelFetchStageClosure1x1x1 : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState =
        ctx.state.copy(isLoadingGeneral = true)
}
