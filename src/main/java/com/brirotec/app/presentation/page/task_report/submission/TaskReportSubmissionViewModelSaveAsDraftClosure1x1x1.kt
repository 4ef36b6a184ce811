/*
 * Orbit reducer that raises the general loading flag in the submission state.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelSaveAsDraftClosure1x1x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // copy keeps every other field of the current state as it is, and only isLoadingGeneral
        // becomes true.
        return context.state.copy(
            isLoadingGeneral = true,
        )
    }
}
