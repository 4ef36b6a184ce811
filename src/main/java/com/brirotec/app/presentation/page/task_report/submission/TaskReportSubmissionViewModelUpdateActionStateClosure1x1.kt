/*
 * Recomputes the button action state from the current sections and selected section index, and
 * returns a state copy in which only that field changes, for use as a reduce lambda.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportSubmissionViewModelUpdateActionStateClosure1x1(
    private val viewModel: TaskReportSubmissionViewModel
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState =
        context.state.copy(
            actionState = viewModel.getButtonState(context.state.sectionsState, context.state.selectedSectionIndex),
        )
}
