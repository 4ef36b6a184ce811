/*
 * A stateless reducer, passed to Orbit's reduce, that clears isLoadingGeneral on the current
 * state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x2x2 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    /**
     * Its body is the same as the 1x2x1 reducer, so either one returns the same state.
     */
    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState =
        context.state.copy(isLoadingGeneral = false)
}
