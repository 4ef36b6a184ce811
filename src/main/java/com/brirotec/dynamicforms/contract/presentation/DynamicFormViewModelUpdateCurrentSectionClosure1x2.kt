/*
 * Reducer that installs a new list of sections and clears the requestJsonSchemaRef flag in the
 * same step, so both changes land in one state update.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class DynamicFormViewModelUpdateCurrentSectionClosure1x2(
    private val sections: List<DynamicViewSectionModel>
) : (SimpleContext<DynamicFormState>) -> DynamicFormState {

    override fun invoke(simpleContext: SimpleContext<DynamicFormState>): DynamicFormState =
        simpleContext.state.copy(
            requestJsonSchemaRef = false,
            sectionsState = sections
        )
}
