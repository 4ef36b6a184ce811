/*
 * A stateless reducer, passed to Orbit's reduce, that turns the general loading flag off.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x2x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    /**
     * Its body is the same as the 1x2x2 and 1x3x1 reducers; it clears what the 1x1x1 reducer sets.
     */
    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState =
        context.state.copy(isLoadingGeneral = false)
}
