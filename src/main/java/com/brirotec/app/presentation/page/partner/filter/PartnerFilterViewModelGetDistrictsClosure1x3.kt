/*
 * Reducer that only clears the loading flag, copying every other field. It holds no data, so one
 * shared object serves.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetDistrictsClosure1x3 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(isLoading = false)
}
