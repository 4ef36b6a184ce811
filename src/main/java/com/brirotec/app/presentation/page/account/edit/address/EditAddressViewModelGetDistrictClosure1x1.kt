/*
 * Reducer that marks district loading as started by returning a copy of the current state with
 * isLoadingDistrict set true.
 */
package com.brirotec.app.presentation.page.account.edit.address

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object EditAddressViewModelGetDistrictClosure1x1 : (SimpleContext<EditAddressViewState>) -> EditAddressViewState {
  override fun invoke(context: SimpleContext<EditAddressViewState>): EditAddressViewState {
    return context.state.copy(isLoadingDistrict = true)
  }
}
