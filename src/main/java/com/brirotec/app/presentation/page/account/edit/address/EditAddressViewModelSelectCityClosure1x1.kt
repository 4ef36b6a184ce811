/*
 * Reducer for picking a city from a dropdown model: it stores the model's id and title and clears
 * the districts and district selection tied to the previous city.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class EditAddressViewModelSelectCityClosure1x1(private val model: BrirotecDropdownModel) :
  (SimpleContext<EditAddressViewState>) -> EditAddressViewState {
  override fun invoke(context: SimpleContext<EditAddressViewState>): EditAddressViewState {
    return context.state.copy(
      selectedCityId = model.id,
      selectedCityName = model.title,
      districts = emptyList(),
      selectedDistrictId = null,
      selectedDistrictName = null
    )
  }
}
