/*
 * Sets the report date on the stock header through an Orbit reduce that copies both the state and
 * its header, so every other field keeps its value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelUpdateReportDateClosure(
    private val reportDate: Date,
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        syntax.reduce {
            state.copy(
                stockHeader = state.stockHeader.copy(
                    forDate = reportDate
                )
            )
        }
    }
}
