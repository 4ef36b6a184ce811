/*
 * Reports a failure in a flow of SKU product lists as an Error side effect, with the same shape as
 * a Flow catch handler; the collector goes unused, so no list is emitted after the error.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockAddProductViewModelGetProductsClosure1x3x1 (
    private val intent : SimpleSyntax<StockAddProductState, StockAddProductEffect>
) : suspend (FlowCollector<List<SkuProductsPropertyResponse>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SkuProductsPropertyResponse>>, e: Throwable) {
        intent.postSideEffect(StockAddProductEffect.Error(e))
    }
}
