/*
 * Reducer that hands back the current screen state with its general loading flag switched off.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportSubmissionViewModelValidateSectionToRemoteClosure1x3x1 : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // copy keeps every other state field unchanged.
        return reduce.state.copy(
            isLoadingGeneral = false
        )
    }
}
