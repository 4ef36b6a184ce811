/*
 * Reducer that moves the form to a given section index and recomputes the action buttons for that
 * index.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Orbit: Reducer Previous Action
 * */
internal class TaskReportSubmissionViewModelPreviousActionClosure1x1(
    private val viewModel: TaskReportSubmissionViewModel,
    private val selectedSectionIndex: Int,
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState =
        with(context) {
            // Both fields are set in one copy, so the selected index and the buttons shown never
            // disagree.
            state.copy(
                actionState = viewModel.getButtonState(
                    sections = state.sectionsState,
                    selectedSectionIndex = selectedSectionIndex,
                ),
                selectedSectionIndex = selectedSectionIndex,
            )
        }
}
