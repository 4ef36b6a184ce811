/*
 * Reducer for picking a brand, the third level. Group and category are kept, and the brand is set
 * or cleared with null. Product and variant are reset, so a later product or variant dropdown is
 * built with a null selected id.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x3(
    private val brandSelected: SkuPropertyResponse?
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState {
        // A new brand clears the selections that depend on it
        return context.state.copy(
            selectedBrand = brandSelected,
            selectedProduct = null,
            selectedVariant = null
        )
    }
}
