/*
 * Reducer that sets loading and stores the given non-null query as lastQuery. Loaded districts and
 * all other fields stay unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetDistrictsClosure1x2x1(
  private val query: String,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(isLoading = true, lastQuery = query)
}
