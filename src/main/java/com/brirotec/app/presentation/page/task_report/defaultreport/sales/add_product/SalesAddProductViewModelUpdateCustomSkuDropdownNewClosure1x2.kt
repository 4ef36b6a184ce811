package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * update category based on select category dropdown,
 * clearing the brand, product and variant selections
 * [categorySelected] category sku dropdown selected item
 */
internal class SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x2(private val categorySelected: SkuPropertyResponse?) :
    (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    /**
     * Category sits under group: group is kept, while brand, product and variant are reset because
     * they depend on the chosen category.
     */
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            selectedCategory = categorySelected,
            selectedBrand = null,
            selectedProduct = null,
            selectedVariant = null
        )
    }
}
