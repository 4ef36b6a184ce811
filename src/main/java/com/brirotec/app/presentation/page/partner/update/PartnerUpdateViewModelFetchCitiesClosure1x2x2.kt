/*
 * Reducer that sets isLoadingGeneral to false and leaves the rest of the state, including the city
 * options, as it was.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelFetchCitiesClosure1x2x2 : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(reduce: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return reduce.state.copy(isLoadingGeneral = false)
    }
}
