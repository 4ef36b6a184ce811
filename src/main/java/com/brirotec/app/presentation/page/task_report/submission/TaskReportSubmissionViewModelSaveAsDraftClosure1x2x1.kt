/*
 * Orbit reducer that turns the general loading flag back to false.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelSaveAsDraftClosure1x2x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // All other state fields carry over unchanged through copy, and repeated calls give the
        // same result.
        return context.state.copy(isLoadingGeneral = false)
    }
}
