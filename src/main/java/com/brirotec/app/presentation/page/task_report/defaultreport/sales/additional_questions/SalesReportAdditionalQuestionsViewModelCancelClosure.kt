/*
 * Builds a Cancel side effect from the current sale header date and the selected products, then
 * posts it; the state is read but never changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportAdditionalQuestionsViewModelCancelClosure :
    suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // Both values are read from syntax.state when invoke runs, not when the closure is
        // created.
        val cancel = SalesReportAdditionalQuestionsEffect.Cancel(
            reportDate = syntax.state.saleHeader.forDate,
            latestProductSelected = syntax.state.productSelected
        )
        syntax.postSideEffect(cancel)
    }
}
