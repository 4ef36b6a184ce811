/*
 * Turns a failure in a flow of SKU property lists into an Error side effect on the intent; its
 * shape matches a Flow catch handler, and because the collector is never used, no list is emitted
 * in place of the failed one.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockAddProductViewModelGetProductGroupsClosure1x3x1(
    private val intent: SimpleSyntax<StockAddProductState, StockAddProductEffect>
) : suspend (FlowCollector<List<SkuPropertyResponse>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SkuPropertyResponse>>, e: Throwable) {
        intent.postSideEffect(StockAddProductEffect.Error(e))
    }
}
