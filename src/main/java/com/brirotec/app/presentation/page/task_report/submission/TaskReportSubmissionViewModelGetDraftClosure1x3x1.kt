/*
 * Stateless reducer that only clears the general loading flag. Unlike 1x2x1, it leaves the draft
 * and all draft-derived fields as they were.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelGetDraftClosure1x3x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return context.state.copy(
            isLoadingGeneral = false
        )
    }
}
