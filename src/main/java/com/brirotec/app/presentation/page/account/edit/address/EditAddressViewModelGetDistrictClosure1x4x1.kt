/*
 * Reducer that ends district loading without touching the district list, so districts already in
 * state stay as they were.
 */
package com.brirotec.app.presentation.page.account.edit.address

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object EditAddressViewModelGetDistrictClosure1x4x1 : (SimpleContext<EditAddressViewState>) -> EditAddressViewState {
  override fun invoke(context: SimpleContext<EditAddressViewState>): EditAddressViewState {
    return context.state.copy(isLoadingDistrict = false)
  }
}
