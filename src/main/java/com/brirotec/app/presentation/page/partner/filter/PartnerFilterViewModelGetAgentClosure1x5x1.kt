/*
 * Clears only the loading flag. The agent list, total, last query and every selection stay as they
 * are.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetAgentClosure1x5x1 :
  (SimpleContext<PartnerFilterState>) -> (PartnerFilterState) {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(isLoading = false)
}
