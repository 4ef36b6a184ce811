/*
 * Orbit intent body that stores a new section list, then passes the selected index to addOrUpdate
 * on stackSection.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.shared.commons.extensions.addOrUpdate
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class DynamicFormViewModelUpdateSectionStateClosure(private val newSectionState: List<DynamicViewSectionModel>): suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {

  override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
    with(syntax) {
      reduce { state.copy(sectionsState = newSectionState) }
      // Reads the state set by the reduce, which changed only sectionsState, so the index is
      // unchanged.
      state.stackSection.addOrUpdate(state.selectedSectionIndex)
    }
  }

}
