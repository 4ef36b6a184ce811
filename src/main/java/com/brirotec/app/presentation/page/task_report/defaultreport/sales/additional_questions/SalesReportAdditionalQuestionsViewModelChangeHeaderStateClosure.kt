/*
 * Runs changeHeaderStateReducer through Orbit's reduce, so each invocation toggles
 * isHeaderExpanded in the view model state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportAdditionalQuestionsViewModelChangeHeaderStateClosure :
    suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // The reduce block's SimpleContext is the receiver, and it supplies the state that the
        // reducer copies.
        syntax.reduce { changeHeaderStateReducer() }
    }
}
