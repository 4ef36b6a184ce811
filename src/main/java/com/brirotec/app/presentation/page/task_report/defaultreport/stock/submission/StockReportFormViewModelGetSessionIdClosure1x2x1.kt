/*
 * Reducer that copies the session id from the Retrofit response body into the form state; a
 * missing body leaves sessionId null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.SessionId

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import retrofit2.Response

internal class StockReportFormViewModelGetSessionIdClosure1x2x1(
  private val response: Response<SessionId>
) : (SimpleContext<StockReportFormState>) -> StockReportFormState {
  override fun invoke(context: SimpleContext<StockReportFormState>) = context.state.copy(
    sessionId = response.body()?.sessionId
  )
}
