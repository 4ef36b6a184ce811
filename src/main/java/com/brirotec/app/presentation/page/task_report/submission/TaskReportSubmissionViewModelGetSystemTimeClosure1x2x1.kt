package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import java.util.Date

/**
 * Reducer for updating system time
 */
internal class TaskReportSubmissionViewModelGetSystemTimeClosure1x2x1(
    private val systemTime: Date
) : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // Only systemTime is replaced; every other field keeps its current value from the state copy.
        return reduce.state.copy(systemTime = systemTime)
    }
}
