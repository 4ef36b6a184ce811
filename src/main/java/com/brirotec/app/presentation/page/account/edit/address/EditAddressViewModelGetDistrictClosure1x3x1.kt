/*
 * Reducer applied when districts arrive: it clears the loading flag and replaces the state's
 * district list with the list captured at construction.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.domain.model.general.District
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class EditAddressViewModelGetDistrictClosure1x3x1(private val districts: List<District>) :
  (SimpleContext<EditAddressViewState>) -> EditAddressViewState {
  override fun invoke(context: SimpleContext<EditAddressViewState>): EditAddressViewState {
    return context.state.copy(isLoadingDistrict = false, districts = districts)
  }
}
