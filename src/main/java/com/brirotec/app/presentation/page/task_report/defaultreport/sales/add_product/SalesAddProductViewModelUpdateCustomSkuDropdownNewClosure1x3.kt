package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * update brand based on select brand dropdown,
 * clearing the product and variant selections
 * [brandSelected] brand sku dropdown selected item
 */
internal class SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x3(private val brandSelected: SkuPropertyResponse?) :
    (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    /**
     * Brand keeps group and category but resets product and variant, which are only valid for the
     * previous brand.
     */
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            selectedBrand = brandSelected,
            selectedProduct = null,
            selectedVariant = null
        )
    }
}
