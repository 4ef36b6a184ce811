package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetChannelTypeClosure1x2x1(
  private val query: String
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  /**
   * Continues with a non-blank query while keeping the loaded channel types.
   */
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
    return context.state.copy(
      isLoading = true,
      lastQuery = query
    )
  }
}
