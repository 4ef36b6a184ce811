/*
 * Intent body that stores the domicile text given at construction into the view state, leaving
 * every other state field unchanged.
 */
package com.brirotec.app.presentation.page.account.edit.address

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class EditAddressViewModelOnDomicileValueChangeClosure(private val domicile: String) :
  suspend (SimpleSyntax<EditAddressViewState, EditAddressEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<EditAddressViewState, EditAddressEffect>) {
    syntax.reduce { state.copy(domicile = domicile) }
  }
}
