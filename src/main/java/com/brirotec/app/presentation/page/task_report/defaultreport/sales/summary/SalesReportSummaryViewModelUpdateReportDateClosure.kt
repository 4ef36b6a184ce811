/*
 * Replaces the report date of the sales summary by copying saleHeader with forDate set to the
 * given date and leaving every other field unchanged. The submit closure later formats forDate as
 * the request's reportDate.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import java.util.Date

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportSummaryViewModelUpdateReportDateClosure(
    private val reportDate: Date
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        syntax.reduce {
            state.copy(
                saleHeader = state.saleHeader.copy(forDate = reportDate)
            )
        }
    }
}
