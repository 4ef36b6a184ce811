/*
 * Reducer for picking a product, the fourth level. It takes a SkuProductsPropertyResponse rather
 * than the SkuPropertyResponse used by the levels above. Every selection above is kept and only
 * the variant is reset.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x4(
    private val productSelected: SkuProductsPropertyResponse?
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState {
        // A new product clears the variant selection
        return context.state.copy(
            selectedProduct = productSelected,
            selectedVariant = null
        )
    }
}
