package com.brirotec.dynamicforms.contract.implementation

import com.brirotec.dynamicforms.contract.presentation.DynamicFormState

// Passes each collected state on to the activity's state handler.
internal class DynamicFormXMLActivityImplInitDynamicFormClosure(private val activity: DynamicFormXMLActivityImpl) : suspend (DynamicFormState) -> Unit {
  /**
   * Returns whatever handleState returns, so this closure suspends for exactly as long as the
   * handler does.
   */
  override suspend fun invoke(state: DynamicFormState) = activity.handleState(state)
}
