/*
 * Orbit intent body that stores a previously chosen selection in state, sets isSelectPrevious, and
 * then tells the UI through an UpdatePartnerPreviousSelected effect.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSetPreviousSelectedDataClosure(
  private val data: AddPartnerSelected,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
    syntax.reduce {
      state.copy(
        selected = data,
        isSelectPrevious = true,
      )
    }
    // This is posted only after reduce returns, so the state already holds the same selection when
    // the effect is emitted.
    syntax.postSideEffect(PartnerUpdateEffect.UpdatePartnerPreviousSelected(data))
  }
}
