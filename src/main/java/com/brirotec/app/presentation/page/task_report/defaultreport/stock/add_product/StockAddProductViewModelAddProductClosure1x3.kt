/*
 * Captures one SKU detail model at construction. Each invocation returns a state copy that clears
 * isLoading and sets selectedSku to that model, replacing any earlier selection.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.uimodel.SkuDetailUIModel

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Hides the loading indicator and stores the newly added SKU.
internal class StockAddProductViewModelAddProductClosure1x3(
    private val model: SkuDetailUIModel,
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState =
        context.state.copy(isLoading = false, selectedSku = model)
}
