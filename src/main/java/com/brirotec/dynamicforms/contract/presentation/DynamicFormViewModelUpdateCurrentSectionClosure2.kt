/*
 * Orbit intent body that swaps the views of the selected section for a given list, clears
 * onValidating, and posts ReloadData so the view redraws.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.shared.commons.extensions.toArrayList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class DynamicFormViewModelUpdateCurrentSectionClosure2(private val dynamicViews: List<BaseViewHolderModel>?): suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {

  override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
    with(syntax) {
      // The list is copied but its sections are not, so the assignment changes the section object
      // that the old state also holds.
      val sectionsState = state.sectionsState.toMutableList().apply {
        if (dynamicViews != null) {
          this[state.selectedSectionIndex].dynamicViews = dynamicViews.toArrayList()
        }
      }
      reduce { state.copy(onValidating = false, sectionsState = sectionsState) }
      postSideEffect(DynamicFormEffect.ReloadData)
    }
  }

}
