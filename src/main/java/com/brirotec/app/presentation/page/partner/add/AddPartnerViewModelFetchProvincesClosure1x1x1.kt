/*
 * Reducer that returns the current add-partner state with isLoadingGeneral set to true and every
 * other field copied unchanged.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** Shows the loading state. */
internal object AddPartnerViewModelFetchProvincesClosure1x1x1 : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState =
        ctx.state.copy(isLoadingGeneral = true)
}
