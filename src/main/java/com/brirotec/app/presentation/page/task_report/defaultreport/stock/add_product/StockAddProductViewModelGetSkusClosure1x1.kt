/*
 * A reducer that sets isLoading and replaces skus with a new empty ArrayList, so any earlier SKU
 * list is dropped while loading.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockAddProductViewModelGetSkusClosure1x1 : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(ctx: SimpleContext<StockAddProductState>): StockAddProductState {
        return ctx.state.copy(
            isLoading = true,
            skus = ArrayList(emptyList()),
        )
    }
}
