/*
 * Reducer returning the current state copied with onValidating false; it does the same as the
 * 1x2x1 reducer.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object DynamicFormViewModelValidateCurrentPageClosure1x3x1:
  (SimpleContext<DynamicFormState>) -> DynamicFormState {
  override fun invoke(context: SimpleContext<DynamicFormState>): DynamicFormState {
    return context.state.copy(onValidating = false)
  }
}
