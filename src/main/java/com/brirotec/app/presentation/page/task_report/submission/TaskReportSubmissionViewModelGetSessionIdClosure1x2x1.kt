/*
 * Reducer that stores the session id from a Retrofit response in the submission state; a null
 * body, as Retrofit gives for an unsuccessful response, sets sessionId to null.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.data.remote.model.SessionId
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

/**
 * Reducer for updating session ID
 */
internal class TaskReportSubmissionViewModelGetSessionIdClosure1x2x1(
    private val response: Response<SessionId>
) : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return reduce.state.copy(
            sessionId = response.body()?.sessionId
        )
    }
}
