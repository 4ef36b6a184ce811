/*
 * Orbit intent body that puts a given section at the selected index of a copied section list, then
 * posts ReloadData so the view redraws.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class DynamicFormViewModelUpdateCurrentSectionClosure(private val currentSection: DynamicViewSectionModel?): suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {


  override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
    with(syntax) {
      val sectionsState = state.sectionsState.toMutableList().apply {
        // A null section leaves the copy as it was, yet the reduce and the reload still run.
        if (currentSection != null) {
          this[state.selectedSectionIndex] = currentSection
        }
      }
      reduce(DynamicFormViewModelUpdateCurrentSectionClosure1x2(sectionsState))
      postSideEffect(DynamicFormEffect.ReloadData)
    }
  }
}
