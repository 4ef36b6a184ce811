/*
 * Orbit reducer that sets isLoadingGeneral to true on the current submission state.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelSubmitFormClosure1x1x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // Only the loading flag changes, and copy carries all remaining fields over from
        // context.state.
        return context.state.copy(
            isLoadingGeneral = true,
        )
    }
}
