/*
 * Singleton reducer that clears the loading flag without touching the internal ID list or its
 * total, so already loaded IDs remain in state.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetInternalIdClosure1x5x1 :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        context.state.copy(isLoading = false)
}
