package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import java.util.Date

/**
 * Reducer that sets the report date to the server time
 */
internal class TaskReportSubmissionViewModelGetSystemTimeClosure1x2x2(
    private val systemTime: Date
) : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // The server time becomes the report date; systemTime is set by its own reducer.
        return reduce.state.copy(reportDate = systemTime)
    }
}
