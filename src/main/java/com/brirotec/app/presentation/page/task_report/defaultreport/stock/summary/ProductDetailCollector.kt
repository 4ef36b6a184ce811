/*
 * Receives each emitted list of product SKUs, turns off the general loading flag in the Orbit
 * state, and then hands the list to the view model's checkChangedProductSku.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProductDetailCollector(
    private val syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>,
    private val model: StockReportSummaryViewModel
) : FlowCollector<List<ProductSkuResponse>> {

    override suspend fun emit(value: List<ProductSkuResponse>) {
        // This runs on every emission, so even an empty list ends the loading state and still
        // reaches the check.
        syntax.reduce { state.copy(isLoadingGeneral = false) }
        model.checkChangedProductSku(value)
    }
}
