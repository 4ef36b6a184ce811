/*
 * Reducer object that turns on isLoadingGeneral and keeps every other state field as it is through
 * a data-class copy.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer for setting loading state to true
 */
internal object TaskReportSubmissionViewModelGetTaskReportDetailClosure1x1x1 : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return reduce.state.copy(isLoadingGeneral = true)
    }
}
