/*
 * Builds the next state for an Orbit reduce step by copying the current state with its products
 * replaced by the captured list, leaving every other field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelGetProductsEmitClosure1x3x2x2(
    private val products : List<SkuProductsPropertyResponse>
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(reduce: SimpleContext<StockAddProductState>): StockAddProductState {
        return reduce.state.copy(
            products = products
        )
    }
}
