/*
 * Reducer for the last level of the SKU dropdown chain, which sets the chosen variant and nothing
 * else.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * update variant based on select variant dropdown
 * [variantSelected] variant sku dropdown selected item
 */
internal class SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x5(private val variantSelected: SkuProductsVariantsPropertyResponse?) :
    (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        // The group, category, brand and product reducers each clear the selections below them,
        // but the variant has no lower selection, so only it changes. A null argument clears the
        // variant.
        return context.state.copy(selectedVariant = variantSelected)
    }
}
