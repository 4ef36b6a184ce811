/*
 * Posts the fixed ShowErrorMismatchClientTime side effect to the UI. It carries no data and
 * neither reads nor changes state, so repeated calls emit identical effects.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportSummaryViewModelHandleMismatchClientTimeClosure :
    suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        syntax.postSideEffect(
            SalesReportSummaryEffect.ShowErrorMismatchClientTime
        )
    }
}
