/*
 * Builds a reducer that stores the stock report id, read from a draft entity, into state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.data.local.entity.DraftStockEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportSummaryViewModelFetchTaskDetailFromDraftClosure1x2x1(
    private val draftSales: DraftStockEntity?
) : (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState {
        // Any null link in this chain, including a null draft, sets draftStockReportId to null.
        // That overwrites any id stored earlier.
        return context.state.copy(
            draftStockReportId = draftSales?.draftStockReport?.stockReport?.id
        )
    }
}
