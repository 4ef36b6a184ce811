/*
 * A stateless reducer, passed to Orbit's reduce, that turns the general loading flag on.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x1x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    /**
     * All callers share one object instance; it reads only the given context's state.
     */
    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState =
        context.state.copy(isLoadingGeneral = true)
}
