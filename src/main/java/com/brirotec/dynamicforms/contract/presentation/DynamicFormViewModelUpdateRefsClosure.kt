/*
 * Orbit intent body that sets one entry of the refs map and stores the result as new state.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class DynamicFormViewModelUpdateRefsClosure(private val keyRef: String, private val newValue: String): suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {


  override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
    with(syntax) {
      val currentRef = state.refs.toMutableMap()
      // An existing key is overwritten; a new key is added.
      currentRef[keyRef] = newValue
      reduce { state.copy(refs = currentRef) }
    }
  }
}
