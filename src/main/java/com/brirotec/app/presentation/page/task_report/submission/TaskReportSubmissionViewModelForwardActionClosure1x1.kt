/*
 * Reducer that selects the section at a given index and recomputes the action button state for
 * that index from the current sections state.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportSubmissionViewModelForwardActionClosure1x1(
    private val viewModel: TaskReportSubmissionViewModel,
    private val nextSectionIndex: Int
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // The button state is computed from the same state snapshot that is copied, so the index
        // and the button state stay consistent with each other.
        return context.state.copy(
            selectedSectionIndex = nextSectionIndex,
            actionState = viewModel.getButtonState(context.state.sectionsState, nextSectionIndex)
        )
    }
}
