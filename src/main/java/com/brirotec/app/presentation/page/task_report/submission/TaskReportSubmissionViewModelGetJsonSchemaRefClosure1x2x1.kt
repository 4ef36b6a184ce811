/*
 * Stateless reducer that only sets the general loading flag to false. It does the same as 1x3x1
 * and leaves every other field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelGetJsonSchemaRefClosure1x2x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return context.state.copy(
            isLoadingGeneral = false
        )
    }
}
