/*
 * Orbit reducer that sets isLoadingGeneral to false and leaves everything else alone.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelSubmitFormClosure1x3x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // Calling it twice in a row gives the same state as calling it once.
        return context.state.copy(isLoadingGeneral = false)
    }
}
