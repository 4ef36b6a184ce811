/*
 * One-off events the form emits; each collected effect goes to the activity's effect handler
 * instead of being kept in the state.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.shared.commons.state.ResultState

sealed class DynamicFormEffect {

  object ReloadData : DynamicFormEffect()
  object LoadRefData : DynamicFormEffect()
  data class SubmitDynamicForm(val answers: Map<String, Any>) : DynamicFormEffect()

  /**
   * The section may be null while its answers map is still required.
   */
  data class OnManualValidationSuccess(
    val currentSection: DynamicViewSectionModel?,
    val currentSectionAnswers: Map<String, Any>,
  ) : DynamicFormEffect()

  data class TrackValidateError(val throwable: Throwable) : DynamicFormEffect()

  data class ShowErrorDialog(val error: ResultState.Error) : DynamicFormEffect()
}
