/*
 * Has the shape of a Flow catch handler, taking the collector and the thrown error. It emits
 * nothing to the collector and posts the error through the captured intent syntax.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Reports a failure of the brand flow as an error effect.
internal class StockAddProductViewModelGetBrandsClosure1x3x1(
    private val intent: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
) : suspend (FlowCollector<List<SkuPropertyResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<SkuPropertyResponse>>,
        throwable: Throwable,
    ) {
        // No reduce happens here, so isLoading and brands keep their previous values.
        intent.postSideEffect(StockAddProductEffect.Error(throwable))
    }
}
