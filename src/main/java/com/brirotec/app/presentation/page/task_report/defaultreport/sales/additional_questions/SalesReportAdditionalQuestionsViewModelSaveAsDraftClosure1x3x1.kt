/*
 * Reducer with the same effect as SaveAsDraftClosure1x2x1: it copies the state with
 * isLoadingSaveAsDraft false and keeps every other field as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x3x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    override fun invoke(
        context: SimpleContext<SalesReportAdditionalQuestionsState>,
    ): SalesReportAdditionalQuestionsState {
        return context.state.copy(
            isLoadingSaveAsDraft = false
        )
    }
}
