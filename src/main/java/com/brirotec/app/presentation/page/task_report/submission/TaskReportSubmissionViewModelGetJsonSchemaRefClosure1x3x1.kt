/*
 * Stateless reducer that sets the general loading flag to false and leaves everything else
 * untouched. It undoes what the 1x1x1 schema reducer sets.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelGetJsonSchemaRefClosure1x3x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return context.state.copy(
            isLoadingGeneral = false
        )
    }
}
