/*
 * A reducer object that sets isLoadingGeneral to false and copies all other fields; its body
 * matches DeleteDraftClosure1x2x1.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SalesReportAdditionalQuestionsViewModelDeleteDraftClosure1x3x1 :
    (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {

    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState {
        // The result does not depend on the previous value of the flag.
        return context.state
            .copy(
                isLoadingGeneral = false
            )
    }
}
