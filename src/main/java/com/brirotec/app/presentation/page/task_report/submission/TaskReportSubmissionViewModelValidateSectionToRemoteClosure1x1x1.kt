/*
 * A reducer for the remote section check that sets the state's first constructor property to true.
 * One shared object serves every reduce call.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelValidateSectionToRemoteClosure1x1x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    // Sets only the first flag of the state
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return context.state.copy(true)
    }
}
