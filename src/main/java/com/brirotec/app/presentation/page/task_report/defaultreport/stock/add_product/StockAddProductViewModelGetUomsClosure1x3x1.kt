/*
 * Turns a failure while loading units of measure into an Error side effect carrying the Throwable.
 * Its collector-plus-Throwable signature matches the form of a Flow catch handler.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockAddProductViewModelGetUomsClosure1x3x1(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>
) : suspend (FlowCollector<List<UomItemResponse>>, Throwable) -> Unit {
    /**
     * The collector argument is never used, so no list is emitted in place of the failed one.
     */
    override suspend fun invoke(collector: FlowCollector<List<UomItemResponse>>, e: Throwable) {
        syntax.postSideEffect(StockAddProductEffect.Error(e))
    }
}
