/*
 * A stateless reducer object that clears isLoadingGeneral and copies every other field of the
 * current state unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelDeleteDraftClosure1x2x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {

    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState {
        // It does not check the prior value, so an already false flag gives an equal state.
        return context.state
            .copy(
                isLoadingGeneral = false,
            )
    }
}
