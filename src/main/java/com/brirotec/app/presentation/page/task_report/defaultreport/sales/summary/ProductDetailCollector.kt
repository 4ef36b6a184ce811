/*
 * Collects lists of product SKUs inside an Orbit intent. Each emission first clears the general
 * loading flag through the shared reducer. It then passes the list to the view model, which checks
 * it for changed SKUs.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProductDetailCollector(
    private val intent: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>,
    private val viewModel: SalesReportSummaryViewModel,
) : FlowCollector<List<ProductSkuResponse>> {
    override suspend fun emit(value: List<ProductSkuResponse>) {
        intent.reduce(clearProductDetailOnEmit)
        viewModel.checkChangedProductSku(value)
    }
}
