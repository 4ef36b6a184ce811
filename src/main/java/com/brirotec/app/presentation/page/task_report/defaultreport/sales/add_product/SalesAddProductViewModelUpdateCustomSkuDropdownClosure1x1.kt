/*
 * Reducer that replaces only the selected SKU detail in the add-product state and leaves every
 * other field as it was.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.uimodel.SkuDetailUIModel

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * update custom sku detail in state
 * [newSku] new sku detail
 */
internal class SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(private val newSku: SkuDetailUIModel) :
    (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        // Because copy keeps the other fields, the group, category, brand, product and variant
        // selections are not cleared here.
        return context.state.copy(selectedSku = newSku)
    }
}
