/*
 * An Orbit intent step that sets the report date on the sale header held in the screen state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportAdditionalQuestionsViewModelUpdateReportDateClosure(
    private val reportDate: Date
) : suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // The nested copy changes only saleHeader.forDate and keeps the header's other fields, and
        // the rest of the state, as they are now.
        syntax.reduce { state.copy(saleHeader = state.saleHeader.copy(forDate = reportDate)) }
    }
}
