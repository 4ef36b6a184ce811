/*
 * Clears the loading flag of the partner filter state, copying every other field unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetChannelTypeClosure1x3 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
    return context.state.copy(isLoading = false)
  }
}
