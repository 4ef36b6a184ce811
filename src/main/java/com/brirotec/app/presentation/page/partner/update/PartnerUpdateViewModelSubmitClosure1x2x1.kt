/*
 * Reducer for Orbit reduce: copies the current state with isLoadingButton set to false and keeps
 * every other field.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerUpdateViewModelSubmitClosure1x2x1 :
  (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
  override fun invoke(
    context: SimpleContext<PartnerUpdateState>,
  ): PartnerUpdateState {
    return context.state.copy(
      isLoadingButton = false,
    )
  }
}
