/*
 * Reducer that copies the session id from a Retrofit response body into state, with the response
 * captured at construction.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.data.remote.model.SessionId
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

internal class HistoryTaskReportCustomDetailViewModelGetSessionIdClosure1x2x1(
    private val response: Response<SessionId>
) : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(context: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // Retrofit gives a null body for unsuccessful responses, and then sessionId becomes null,
        // clearing any earlier id.
        val check = response.body()
        return context.state.copy(sessionId = check?.sessionId)
    }
}
