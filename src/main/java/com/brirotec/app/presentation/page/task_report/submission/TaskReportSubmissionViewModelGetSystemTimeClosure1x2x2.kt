package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import java.util.Date

/**
 * Reducer for updating the alternate system time
 */
internal class TaskReportSubmissionViewModelGetSystemTimeClosure1x2x2(
    private val systemTime: Date
) : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // Writes the same kind of Date into systemTimeAlt, leaving systemTime untouched, so the
        // two times are tracked separately.
        return reduce.state.copy(systemTimeAlt = systemTime)
    }
}
