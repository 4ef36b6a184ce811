/*
 * Marks a load as running for the query q and stores q unchanged. Unlike the variant that starts a
 * new query, it keeps the agents already in state.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetAgentClosure1x2x1(private val q: String) :
  (SimpleContext<PartnerFilterState>) -> (PartnerFilterState) {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
    val state: PartnerFilterState = context.state
    return state.copy(isLoading = true, lastQuery = q)
  }
}
