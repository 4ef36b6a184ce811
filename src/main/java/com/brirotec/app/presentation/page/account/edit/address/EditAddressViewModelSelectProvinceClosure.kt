/*
 * Handles a province pick. When the picked id differs from the stored one, the state empties the
 * city and district lists and clears their selections, then stores the new province. After that
 * the view model's city-loaded flag is reset and cities are fetched.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditAddressViewModelSelectProvinceClosure(
    private val model: BrirotecDropdownModel,
    private val viewModel: EditAddressViewModel,
) : suspend (SimpleSyntax<EditAddressViewState, EditAddressEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EditAddressViewState, EditAddressEffect>) {
        // Re-selecting the current province skips everything, so the loaded cities and the chosen
        // city and district are kept.
        if (syntax.state.selectedProvinceId == null || syntax.state.selectedProvinceId != model.id) {
            syntax.reduce {
                // Cities and districts are emptied here so that none from the previous province
                // remain selectable.
                state.copy(
                    cities = emptyList(),
                    districts = emptyList(),
                    selectedProvinceId = model.id,
                    selectedProvinceName = model.title,
                    selectedCityId = null,
                    selectedCityName = null,
                    selectedDistrictId = null,
                    selectedDistrictName = null,
                )
            }

            // get city
            viewModel.isCitiesAllLoaded = false
            viewModel.getCity()
        }
    }
}
