/*
 * Reducer that clears the loading flag while leaving all other state, including provinces already
 * loaded, unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetProvinceClosure1x5x1 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(
            isLoading = false,
        )
    }
}
