package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * update product based on select product dropdown,
 * clearing the variant selection
 * [productSelected] product sku dropdown selected item
 */
internal class SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x4(private val productSelected: SkuProductsPropertyResponse?) :
    (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    /**
     * Product resets only the variant, since variants belong to a specific product; higher levels
     * stay untouched.
     */
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            selectedProduct = productSelected,
            selectedVariant = null
        )
    }
}
