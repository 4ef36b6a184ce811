/*
 * Defines the closed set of effect values for adding a sales product, each carrying one payload:
 * an SKU, dropdown options or a throwable.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Being sealed, a when over these effects can cover every case without an else branch.
 */
sealed class SalesAddProductEffect {
    data class AddProduct(
        val sku: SkuDetailUIModel
    ) : SalesAddProductEffect()

    data class ShowSkuDropdown(
        val skus: ArrayList<DropDownValue>
    ) : SalesAddProductEffect()

    data class OnSearchDropdown(
        val items: ArrayList<DropDownValue>,
    ) : SalesAddProductEffect()

    data class OnSearchCustomFormDropdown(
        val items: ArrayList<DropDownValue>,
    ) : SalesAddProductEffect()

    /**
     * Unlike the other dropdown effects, this one also records which custom dropdown the values
     * belong to.
     */
    data class ShowCustomDropdown(
        val values: ArrayList<DropDownValue>,
        val customDropdownType: CustomSkuEditDropdown
    ) : SalesAddProductEffect()

    data class Error(
        val throwable: Throwable
    ) : SalesAddProductEffect()
}
