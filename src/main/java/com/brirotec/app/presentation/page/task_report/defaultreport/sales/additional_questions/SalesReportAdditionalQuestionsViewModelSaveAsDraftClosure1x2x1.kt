/*
 * Reducer that returns a copy of the state with isLoadingSaveAsDraft cleared to false, the
 * opposite of what SaveAsDraftClosure1x1x1 sets, and all other fields unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x2x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    override fun invoke(
        context: SimpleContext<SalesReportAdditionalQuestionsState>,
    ): SalesReportAdditionalQuestionsState {
        return context.state.copy(
            isLoadingSaveAsDraft = false
        )
    }
}
