/*
 * Builds a reducer that moves the selected section to an index fixed at construction and gets the
 * matching action button state from the view model.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class HistoryTaskReportCustomDetailViewModelForwardActionClosure1x1(
    private val model: HistoryTaskReportCustomDetailViewModel,
    private val nextSectionIndex: Int
) : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    // Moves to the next section and recomputes the button for it
    override fun invoke(context: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState = context.state.copy(
        selectedSectionIndex = nextSectionIndex,
        actionState = model.getButtonState(context.state.sectionsState, nextSectionIndex)
    )

}
