/*
 * Ends a load by clearing only the loading flag. Agents, query and selections keep their current
 * values.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetAgentClosure1x3 :
  (SimpleContext<PartnerFilterState>) -> (PartnerFilterState) {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(isLoading = false)
}
