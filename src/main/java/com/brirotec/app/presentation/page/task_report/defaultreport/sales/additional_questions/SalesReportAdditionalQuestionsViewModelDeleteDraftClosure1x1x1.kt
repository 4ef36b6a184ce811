/*
 * A stateless reducer object that sets isLoadingGeneral to true and copies every other field of
 * the current state unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelDeleteDraftClosure1x1x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {

    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState {
        // If the flag is already true, the result is an equal state.
        return context.state
            .copy(
                isLoadingGeneral = true,
            )
    }
}
