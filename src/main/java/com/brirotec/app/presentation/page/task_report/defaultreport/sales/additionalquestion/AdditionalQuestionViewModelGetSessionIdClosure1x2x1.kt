/*
 * Reducer that stores the session id from a Retrofit response in the state, replacing any earlier
 * value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.data.remote.model.SessionId

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import retrofit2.Response

class AdditionalQuestionViewModelGetSessionIdClosure1x2x1(
    private val response: Response<SessionId>
) : (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {
    override fun invoke(reduce: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        // Retrofit's body() is null for non-2xx responses, so an error response or a missing body
        // sets sessionId to null.
        return reduce.state.copy(sessionId = response.body()?.sessionId)
    }
}
