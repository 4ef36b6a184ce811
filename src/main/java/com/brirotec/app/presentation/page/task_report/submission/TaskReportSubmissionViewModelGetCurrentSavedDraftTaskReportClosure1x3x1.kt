package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that stores which task-report button was pressed, as given by the caller.
 */
internal class TaskReportSubmissionViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(
    private val index: Int
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // The index is stored as given, with no range check against the buttons.
        return context.state.copy(
            taskReportsButtonIndex = index
        )
    }
}
