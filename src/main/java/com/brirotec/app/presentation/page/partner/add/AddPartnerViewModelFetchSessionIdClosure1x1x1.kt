package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** Shows the loading state while the session id is fetched. */
internal object AddPartnerViewModelFetchSessionIdClosure1x1x1 : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    /**
     * Sets only the loading flag; the session id and image stay unchanged until the fetch
     * succeeds.
     */
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState =
        ctx.state.copy(isLoadingGeneral = true)
}
