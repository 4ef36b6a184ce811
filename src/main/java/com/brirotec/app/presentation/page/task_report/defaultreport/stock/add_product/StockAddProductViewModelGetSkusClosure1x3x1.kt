/*
 * A reducer that only clears isLoading on a copy of the state, keeping skus and all other fields
 * as they were.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockAddProductViewModelGetSkusClosure1x3x1 : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(ctx: SimpleContext<StockAddProductState>): StockAddProductState {
        return ctx.state.copy(
            isLoading = false,
        )
    }
}
