package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** Stops the loading state when the provinces fetch fails. */
internal object AddPartnerViewModelFetchProvincesClosure1x3x1 : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    /**
     * Keeps earlier province options and selection as they were; only the loading flag changes.
     */
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState =
        ctx.state.copy(isLoadingGeneral = false)
}
