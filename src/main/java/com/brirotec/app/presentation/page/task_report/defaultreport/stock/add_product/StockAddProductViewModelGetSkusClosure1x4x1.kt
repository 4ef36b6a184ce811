/*
 * Handles a failed SKU flow in the shape of a catch block that takes the collector and the thrown
 * error. It clears isLoading, then posts an Error side effect that carries the throwable.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockAddProductViewModelGetSkusClosure1x4x1(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
) : suspend (FlowCollector<List<ProductSkuResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<ProductSkuResponse>>,
        error: Throwable,
    ) {
        // The state is reduced before the effect is posted, so loading has already stopped when
        // the error is handled.
        syntax.reduce { state.copy(isLoading = false) }
        syntax.postSideEffect(
            StockAddProductEffect.Error(
                throwable = error
            )
        )
    }
}
