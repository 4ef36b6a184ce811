/*
 * Reduces the form state to move to the section at nextSectionIndex, recomputing the action button
 * state for that index.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class DynamicFormViewModelForwardActionClosure1x1(
    private val viewModel: DynamicFormViewModel,
    private val nextSectionIndex: Int,
) : (SimpleContext<DynamicFormState>) -> DynamicFormState {
    override fun invoke(it: SimpleContext<DynamicFormState>): DynamicFormState {
        // The button state is computed from the current sectionsState, and only these two fields
        // differ from the old state.
        return it.state.copy(
            actionState = viewModel.getButtonState(
                it.state.sectionsState,
                nextSectionIndex
            ),
            selectedSectionIndex = nextSectionIndex
        )
    }

}
