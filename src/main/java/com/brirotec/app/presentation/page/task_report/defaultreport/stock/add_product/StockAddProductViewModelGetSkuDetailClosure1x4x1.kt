/*
 * A reducer that clears isLoading and stores the given SkuDetailUIModel as selectedSku in a single
 * state copy, so the flag and the selection change together.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelGetSkuDetailClosure1x4x1(
    private val detail: SkuDetailUIModel,
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(ctx: SimpleContext<StockAddProductState>): StockAddProductState {
        return ctx.state.copy(
            isLoading = false,
            selectedSku = detail,
        )
    }
}
