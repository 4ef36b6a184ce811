package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that stores which submission button was pressed, as given by the caller.
 */
internal class TaskReportSubmissionViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(
    private val index: Int
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // The index is stored as given, with no range check against the buttons.
        return context.state.copy(
            submissionButtonIndex = index
        )
    }
}
