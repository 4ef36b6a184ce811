/*
 * Reducer that recomputes only the action button state, using the sections and selected index
 * already in the state, and keeps every other field.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class DynamicFormViewModelUpdateActionStateClosure1x1(
    private val viewModel: DynamicFormViewModel
) : (SimpleContext<DynamicFormState>) -> DynamicFormState {

    override fun invoke(simpleContext: SimpleContext<DynamicFormState>): DynamicFormState =
        with(simpleContext) {
            state.copy(
                actionState = viewModel.getButtonState(
                    state.sectionsState,
                    state.selectedSectionIndex
                )
            )
        }
}
