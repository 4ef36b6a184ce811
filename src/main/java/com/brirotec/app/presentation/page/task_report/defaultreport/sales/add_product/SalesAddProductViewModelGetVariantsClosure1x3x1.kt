/*
 * Handles a failed variant flow by wrapping the throwable in an Error side effect; its type
 * matches the collector-plus-throwable shape of a Flow.catch action, and state is not touched.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesAddProductViewModelGetVariantsClosure1x3x1(
    private val intent: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
) : suspend (FlowCollector<List<SkuProductsVariantsPropertyResponse>>, Throwable) -> Unit {
    /**
     * The collector is ignored, so nothing is emitted downstream; the view only sees the Error
     * effect carrying e.
     */
    override suspend fun invoke(collector: FlowCollector<List<SkuProductsVariantsPropertyResponse>>, e: Throwable) {
        intent.postSideEffect(SalesAddProductEffect.Error(e))
    }
}
