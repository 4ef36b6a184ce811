/*
 * One-off events that the stock add-product logic emits to its screen: dropdown contents to show
 * or filter, a chosen SKU to add, or a failure to report. Receivers distinguish them with a when
 * on the subtype.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.SkuDetailUIModel

import java.util.ArrayList

sealed class StockAddProductEffect {
    /**
     * Carries the full SKU list for the SKU dropdown.
     */
    data class ShowSkuDropdown(val skus: ArrayList<DropDownValue>) : StockAddProductEffect()
    data class OnSearchDropdown(val items: ArrayList<DropDownValue>) : StockAddProductEffect()
    /**
     * Has the same payload as OnSearchDropdown, so receivers tell the two searches apart only by
     * subtype.
     */
    data class OnSearchCustomFormDropdown(val items: ArrayList<DropDownValue>) : StockAddProductEffect()
    data class AddProduct(val sku: SkuDetailUIModel) : StockAddProductEffect()
    /**
     * customDropdownType tells which custom dropdown the values are for.
     */
    data class ShowCustomDropdown(
        val values: ArrayList<DropDownValue>,
        val customDropdownType: CustomSkuEditDropdown
    ) : StockAddProductEffect()
    /**
     * Wraps the raw throwable, which receivers turn into a message.
     */
    data class Error(val throwable: Throwable) : StockAddProductEffect()
}
