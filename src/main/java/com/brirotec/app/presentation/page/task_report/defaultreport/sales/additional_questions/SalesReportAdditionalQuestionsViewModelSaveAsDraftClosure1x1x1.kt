/*
 * Reducer that returns a copy of the state with isLoadingSaveAsDraft set to true and every other
 * field unchanged; the two other reducers here set it back to false.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    override fun invoke(
        context: SimpleContext<SalesReportAdditionalQuestionsState>,
    ): SalesReportAdditionalQuestionsState {
        return context.state.copy(
            isLoadingSaveAsDraft = true
        )
    }
}
