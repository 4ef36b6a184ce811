/*
 * Reducer that stores the session id from a session response. A missing body sets sessionId to
 * null and overwrites any earlier value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.SessionId
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

internal class SalesReportFormViewModelGetSessionIdClosure1x2x1(private val response: Response<SessionId>) : Function1<SimpleContext<SalesReportState>, SalesReportState> {

    override fun invoke(reduce: SimpleContext<SalesReportState>): SalesReportState {
        val sessionId = response.body()
        return reduce.state.copy(
            sessionId = sessionId?.sessionId
        )
    }
}
