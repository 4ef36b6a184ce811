/*
 * Stateless reducer that sets the general loading flag to true and changes nothing else. The 1x2x1
 * and 1x3x1 schema reducers set it back to false.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelGetJsonSchemaRefClosure1x1x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return context.state.copy(
            isLoadingGeneral = true
        )
    }
}
