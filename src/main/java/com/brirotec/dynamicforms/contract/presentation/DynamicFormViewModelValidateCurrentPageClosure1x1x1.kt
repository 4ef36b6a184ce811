/*
 * Reducer that returns a copy of the current state with onValidating set to true, all other fields
 * kept.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object DynamicFormViewModelValidateCurrentPageClosure1x1x1:
  (SimpleContext<DynamicFormState>) -> DynamicFormState {
  override fun invoke(context: SimpleContext<DynamicFormState>): DynamicFormState {
    return context.state.copy(onValidating = true)
  }
}
