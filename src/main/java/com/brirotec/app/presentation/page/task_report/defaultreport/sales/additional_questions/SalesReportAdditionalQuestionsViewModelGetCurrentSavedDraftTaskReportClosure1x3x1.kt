/*
 * A reducer built with one Int, which it writes into currentSavedDraftTaskReport while copying
 * every other state field.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportAdditionalQuestionsViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(
    private val value: Int
) : (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {

    /**
     * It takes any Int without a range check and writes the value given at construction on every
     * invoke.
     */
    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState {
        return context.state
            .copy(
                currentSavedDraftTaskReport = value
            )
    }
}
