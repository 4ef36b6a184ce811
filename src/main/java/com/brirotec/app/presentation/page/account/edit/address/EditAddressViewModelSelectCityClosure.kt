/*
 * Applies a city picked from a dropdown inside an Orbit intent. When the picked id differs from
 * the stored city, it runs the EditAddressViewModelSelectCityClosure1x1 reducer and then has the
 * view model fetch districts.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditAddressViewModelSelectCityClosure(
    private val model: BrirotecDropdownModel,
    private val viewModel: EditAddressViewModel,
) : suspend (SimpleSyntax<EditAddressViewState, EditAddressEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EditAddressViewState, EditAddressEffect>) {
        // A null stored id always counts as a change, so the first pick goes through, while
        // repeating the current pick does nothing.
        if (syntax.state.selectedCityId == null || syntax.state.selectedCityId != model.id) {
            syntax.reduce(EditAddressViewModelSelectCityClosure1x1(model))

            // get district
            viewModel.getDistrict()
        }
    }
}
