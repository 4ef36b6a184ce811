package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * update group based on select group dropdown,
 * clearing the category, brand, product and variant selections
 * [groupsSelected] group sku dropdown selected item
 */
internal class SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x1(private val groupsSelected: SkuPropertyResponse?) :
    (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    /**
     * Group is the top of the hierarchy, so every lower selection is cleared; a stale category or
     * brand from another group could otherwise remain selected.
     */
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        // Clearing happens in the same copy, so observers never see the new group with old lower
        // selections.
        return context.state.copy(
            selectedGroup = groupsSelected,
            selectedCategory = null,
            selectedBrand = null,
            selectedProduct = null,
            selectedVariant = null
        )
    }
}
