/*
 * Builds the reducer for moving to a given section. It sets the selected index and recomputes the
 * button state for that index from the current sections.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class DynamicFormViewModelPreviousActionClosure1x1(
    private val viewModel: DynamicFormViewModel,
    private val selectedSectionIndex: Int
) : (SimpleContext<DynamicFormState>) -> DynamicFormState {

    override fun invoke(simpleContext: SimpleContext<DynamicFormState>): DynamicFormState =
        with(simpleContext) {
            state.copy(
                actionState = viewModel.getButtonState(state.sectionsState, selectedSectionIndex),
                selectedSectionIndex = selectedSectionIndex
            )
        }
}
