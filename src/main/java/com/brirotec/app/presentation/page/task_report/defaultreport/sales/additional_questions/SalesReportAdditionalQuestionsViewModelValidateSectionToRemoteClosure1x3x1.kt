/*
 * A stateless reducer, passed to Orbit's reduce, that clears isLoadingGeneral and keeps every
 * other state field.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelValidateSectionToRemoteClosure1x3x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    /**
     * Setting false when the flag is already false returns an equal state, so repeated calls are
     * harmless.
     */
    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState =
        context.state.copy(isLoadingGeneral = false)
}
