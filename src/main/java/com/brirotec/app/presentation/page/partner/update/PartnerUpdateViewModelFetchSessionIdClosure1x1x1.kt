/*
 * Reducer that sets isLoadingGeneral to true and returns a copy of the state with all other fields
 * unchanged.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelFetchSessionIdClosure1x1x1 : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(reduce: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return reduce.state.copy(isLoadingGeneral = true)
    }
}
