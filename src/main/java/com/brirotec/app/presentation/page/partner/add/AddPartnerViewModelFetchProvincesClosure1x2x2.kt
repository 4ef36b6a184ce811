/*
 * Reducer that returns the current add-partner state with isLoadingGeneral set to false and every
 * other field copied unchanged.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** Stops the loading state. */
internal object AddPartnerViewModelFetchProvincesClosure1x2x2 : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState =
        ctx.state.copy(isLoadingGeneral = false)
}
