/*
 * Reducer with the same effect as the 1x3 object: it sets isLoading to false and keeps every other
 * state field.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetDistrictsClosure1x5x1 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(isLoading = false)
}
