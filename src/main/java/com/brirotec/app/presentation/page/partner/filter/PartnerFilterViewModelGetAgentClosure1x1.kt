package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Starts loading agents for a new query and discards the agents loaded so far.
internal class PartnerFilterViewModelGetAgentClosure1x1(private val query: String?) :
  (SimpleContext<PartnerFilterState>) -> (PartnerFilterState) {
  /**
   * The loaded agents are set to null so that results for the previous query are not shown under
   * the new one; an empty query is stored as null.
   */
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(
      isLoading = true,
      lastQuery = query?.toNullIfEmpty,
      agents = null,
    )
}
