/*
 * Reducer that recomputes actionState from the sections and selected index already stored in
 * state.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class HistoryTaskReportCustomDetailViewModelUpdateActionStateClosure1x1(
    private val viewModel: HistoryTaskReportCustomDetailViewModel,
) : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(reduce: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // Because both inputs are read from state, it reflects only edits made by earlier reduces.
        // Run it after any change to sections or selection.
        return reduce.state.copy(
            actionState = viewModel.getButtonState(
                reduce.state.sectionsState,
                reduce.state.selectedSectionIndex
            ),
        )
    }

}
