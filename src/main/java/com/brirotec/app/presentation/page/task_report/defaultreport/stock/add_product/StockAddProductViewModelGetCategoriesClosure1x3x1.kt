/*
 * Matches a Flow catch handler's signature. It receives the collector and the failure, emits
 * nothing downstream, and forwards the failure as an Error effect through the captured intent.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Reports a failure of the category flow as an error effect.
internal class StockAddProductViewModelGetCategoriesClosure1x3x1(
    private val intent: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
) : suspend (FlowCollector<List<SkuPropertyResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<SkuPropertyResponse>>,
        throwable: Throwable,
    ) {
        // State is left unchanged, so any loading flag stays as the caller left it.
        intent.postSideEffect(StockAddProductEffect.Error(throwable))
    }
}
