/*
 * Error handler shaped like a flow catch action for SKU property lists; it reports the caught
 * exception as an Error side effect through the Orbit syntax captured at construction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class SalesAddProductViewModelGetBrandsClosure1x3x1(
    private val intent: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>
) : suspend (FlowCollector<List<SkuPropertyResponse>>, Throwable) -> Unit {
    /**
     * The collector is never used, so no replacement list is emitted for the failure and the
     * posted effect is the handler's only result.
     */
    override suspend fun invoke(collector: FlowCollector<List<SkuPropertyResponse>>, e: Throwable) {
        intent.postSideEffect(
            SalesAddProductEffect.Error(e)
        )
    }
}
