/*
 * Reducer object that turns off isLoadingGeneral and keeps all other state fields; it has the same
 * effect as TaskReportSubmissionViewModelGetTaskReportDetailClosure1x2x4.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer for setting loading state to false
 */
internal object TaskReportSubmissionViewModelGetTaskReportDetailClosure1x3x1 : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return reduce.state.copy(
            isLoadingGeneral = false,
        )
    }
}
