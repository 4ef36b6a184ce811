/*
 * Reducer that only sets isLoadingGeneral to false, copying the state so that the city options and
 * all other fields stay the same.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelFetchCitiesClosure1x3x1 : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(reduce: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return reduce.state.copy(isLoadingGeneral = false)
    }
}
