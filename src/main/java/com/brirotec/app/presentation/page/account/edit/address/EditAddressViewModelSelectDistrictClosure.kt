/*
 * Records a district picked from a dropdown into the edit-address state, skipping the reduce when
 * that id is already selected. Unlike the province and city picks, it starts no further loading.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditAddressViewModelSelectDistrictClosure(
    private val model: BrirotecDropdownModel,
) : suspend (SimpleSyntax<EditAddressViewState, EditAddressEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EditAddressViewState, EditAddressEffect>) {
        if (syntax.state.selectedDistrictId == null || syntax.state.selectedDistrictId != model.id) {
            // Only the district id and name change, and the province and city selections stay as
            // they are.
            syntax.reduce {
                state.copy(
                    selectedDistrictId = model.id,
                    selectedDistrictName = model.title,
                )
            }
        }
    }
}
