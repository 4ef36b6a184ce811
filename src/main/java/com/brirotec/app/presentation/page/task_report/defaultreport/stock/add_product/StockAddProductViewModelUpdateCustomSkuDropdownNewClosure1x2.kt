/*
 * Reducer for picking a category, the second level of the cascade. The group above is kept and the
 * category is set, where null clears it. Brand, product and variant are reset, while selectedSku
 * and all option lists stay as they were.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x2(
    private val categorySelected: SkuPropertyResponse?
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState {
        // A new category clears the selections that depend on it
        return context.state.copy(
            selectedCategory = categorySelected,
            selectedBrand = null,
            selectedProduct = null,
            selectedVariant = null
        )
    }
}
