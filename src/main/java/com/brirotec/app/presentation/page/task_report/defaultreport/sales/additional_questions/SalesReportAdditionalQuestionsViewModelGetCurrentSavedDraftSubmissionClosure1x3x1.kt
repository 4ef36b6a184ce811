/*
 * A reducer built with one Int; invoking it stores that value in currentSavedDraftSubmission and
 * copies the rest of the state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportAdditionalQuestionsViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(
    private val value: Int
) : (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {

    /**
     * The value is fixed at construction, so every invoke of one instance writes the same number.
     */
    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState {
        return context.state
            .copy(
                currentSavedDraftSubmission = value
            )
    }
}
