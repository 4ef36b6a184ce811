/*
 * Returns a copy of the current partner filter state with isLoading false and all other fields
 * kept.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetChannelTypeClosure1x5x1 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
    return context.state.copy(isLoading = false)
  }
}
