/*
 * Reducer that moves the form to a given section index and recomputes the action button state for
 * that index in a single state copy.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class HistoryTaskReportCustomDetailViewModelPreviousActionClosure1x1(
    private val viewModel: HistoryTaskReportCustomDetailViewModel,
    private val selectedSectionIndex: Int,
) : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(reduce: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // The index comes from the constructor, not from state, so getButtonState sees the new
        // index before it is stored.
        return reduce.state.copy(
            selectedSectionIndex = selectedSectionIndex,
            actionState = viewModel.getButtonState(reduce.state.sectionsState, selectedSectionIndex),
        )
    }
}
