/*
 * A reducer that holds a possibly null draft entity; invoking it stores that draft's sales report
 * id in draftTaskSalesReportId.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.data.local.entity.DraftSalesEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportAdditionalQuestionsViewModelFetchTaskDetailFromDraftClosure1x2x1(
    private val draftSales: DraftSalesEntity?
) : (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {

    override fun invoke(context: SimpleContext<SalesReportAdditionalQuestionsState>): SalesReportAdditionalQuestionsState {
        // If any link in the safe-call chain is null, the result is null, and that null overwrites
        // any earlier id in the state.
        return context.state
            .copy(
                draftTaskSalesReportId = draftSales?.draftSalesReport?.salesReport?.id
            )
    }
}
