/*
 * Reducer that turns the general loading flag on only when the product list passed in has at least
 * one entry.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportSummaryViewModelLoadProductDetailClosure1x1(
    private val existProduct: List<SkuDetailUIModel>
) : (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    override fun invoke(context: SimpleContext<StockReportSummaryState>): StockReportSummaryState {
        // An empty list sets the flag to false, which clears any loading indicator already shown.
        return context.state.copy(
            isLoadingGeneral = existProduct.isNotEmpty()
        )
    }
}
