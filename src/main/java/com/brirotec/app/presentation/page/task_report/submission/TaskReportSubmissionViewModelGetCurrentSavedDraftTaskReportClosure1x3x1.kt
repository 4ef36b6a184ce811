package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that stores the count of saved task-report drafts.
 */
internal class TaskReportSubmissionViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(
    private val index: Int
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // The count is stored as given.
        return context.state.copy(
            currentSavedDraftTaskReport = index
        )
    }
}
