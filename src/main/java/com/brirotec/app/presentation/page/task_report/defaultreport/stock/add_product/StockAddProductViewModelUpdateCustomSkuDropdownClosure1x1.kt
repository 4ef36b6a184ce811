/*
 * Reducer that replaces only selectedSku with the given SKU. Unlike the cascading reducers below,
 * it leaves the group, category, brand, product and variant selections and every option list as
 * they are.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.uimodel.SkuDetailUIModel

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelUpdateCustomSkuDropdownClosure1x1(
    private val newSku: SkuDetailUIModel
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState {
        return context.state.copy(
            selectedSku = newSku
        )
    }
}
