/*
 * A reducer that sets isLoading to true on a copy of the state and leaves every other field as it
 * was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockAddProductViewModelGetSkuDetailClosure1x1 : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(ctx: SimpleContext<StockAddProductState>): StockAddProductState {
        return ctx.state.copy(
            isLoading = true,
        )
    }
}
