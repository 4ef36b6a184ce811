/*
 * Handles a failure while loading SKU variant property lists the same way as for units of measure:
 * any Throwable that reaches it is wrapped in an Error side effect and posted.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockAddProductViewModelGetVariantsClosure1x3x1(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>
) : suspend (FlowCollector<List<SkuProductsVariantsPropertyResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<SkuProductsVariantsPropertyResponse>>,
        e: Throwable
    ) {
        // The collector argument is unused, so no fallback list replaces the failed one.
        syntax.postSideEffect(StockAddProductEffect.Error(e))
    }
}
