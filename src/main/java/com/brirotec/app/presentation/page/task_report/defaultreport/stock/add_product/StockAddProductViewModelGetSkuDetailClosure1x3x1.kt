/*
 * A reducer that clears isLoading on a copy of the state and does not touch selectedSku or any
 * other field.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockAddProductViewModelGetSkuDetailClosure1x3x1 : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(ctx: SimpleContext<StockAddProductState>): StockAddProductState {
        return ctx.state.copy(
            isLoading = false,
        )
    }
}
