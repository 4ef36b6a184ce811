/*
 * Orbit reducer that stores the id of the sales report nested in the given draft as
 * draftTaskSalesReportId. If the draft, its draftSalesReport or its salesReport is null, the field
 * is set to null, which overwrites any earlier id.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.local.entity.DraftSalesEntity

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportSummaryViewModelFetchTaskDetailFromDraftClosure1x2x1(
    private val draftSales: DraftSalesEntity?
) : (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(context: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState =
        context.state.copy(
            draftTaskSalesReportId = draftSales?.draftSalesReport?.salesReport?.id
        )
}
