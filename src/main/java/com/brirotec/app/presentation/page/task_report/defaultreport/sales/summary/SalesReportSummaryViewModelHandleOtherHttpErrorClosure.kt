/*
 * Turns a Retrofit response into a ResultState.Error holding its HTTP status code and error body,
 * then posts it as a ShowErrorDialog side effect. State is not changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.remote.model.ResultState

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import retrofit2.Response

internal class SalesReportSummaryViewModelHandleOtherHttpErrorClosure(
    private val response: Response<*>
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        // The error body is passed on unread. A Retrofit error body is null for successful
        // responses, and an OkHttp ResponseBody can be consumed only once.
        syntax.postSideEffect(
            SalesReportSummaryEffect.ShowErrorDialog(
                ResultState.Error(
                    errorCode = response.code(),
                    data = response.errorBody()
                )
            )
        )
    }
}
