/*
 * Reducer for picking a group, the top of the cascade group, category, brand, product, variant. It
 * sets the group, which may be null, and resets every level below it to null, so no lower
 * selection outlives a changed parent. selectedSku and the option lists are not touched.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x1(
    private val groupsSelected: SkuPropertyResponse?
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState {
        // A new group clears the selections that depend on it
        return context.state.copy(
            selectedGroup = groupsSelected,
            selectedCategory = null,
            selectedBrand = null,
            selectedProduct = null,
            selectedVariant = null
        )
    }
}
