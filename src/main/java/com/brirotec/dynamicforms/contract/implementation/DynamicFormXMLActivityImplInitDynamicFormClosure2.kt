package com.brirotec.dynamicforms.contract.implementation

import com.brirotec.dynamicforms.contract.presentation.DynamicFormEffect

// Passes each collected effect on to the activity's effect handler.
internal class DynamicFormXMLActivityImplInitDynamicFormClosure2(private val activity: DynamicFormXMLActivityImpl) : suspend (DynamicFormEffect) -> Unit {
  /**
   * Each effect is handled in collection order; a slow handleEffect holds back the next effect.
   */
  override suspend fun invoke(effect: DynamicFormEffect) = activity.handleEffect(effect)
}
