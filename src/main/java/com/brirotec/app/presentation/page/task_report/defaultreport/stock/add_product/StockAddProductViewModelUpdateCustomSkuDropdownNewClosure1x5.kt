/*
 * Reducer for picking a variant, the bottom level, so nothing below it needs resetting. It sets
 * selectedVariant alone, and a null argument clears it while group, category, brand and product
 * stay intact.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x5(
    private val variantSelected: SkuProductsVariantsPropertyResponse?
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState {
        return context.state.copy(
            selectedVariant = variantSelected
        )
    }
}
