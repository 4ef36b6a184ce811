/*
 * Intent body that only posts the unsupported-time-zone error effect. It neither reads nor reduces
 * state, so showing the error is left to whatever collects side effects.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportSummaryViewModelHandleUnsupportedTimeZoneClosure :
    suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        syntax.postSideEffect(SalesReportSummaryEffect.ShowErrorUnSupportedTimeZone)
    }
}
