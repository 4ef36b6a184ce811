/*
 * Holds the immutable screen state for adding a sold product: the session, a loading flag, price
 * and note inputs, the SKU lists, the chosen value at each filter level, and the picked SKU. Every
 * field is a val, so updates produce a new instance through copy. Derived getters work out whether
 * a SKU is picked, whether it was entered by hand, and whether the add button may be enabled.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * isLoading defaults to true, so a fresh state keeps the button disabled until some caller clears
 * the flag.
 */
data class SalesAddProductState(
    val sessionId: String? = null,
    val isLoading: Boolean = true,
    val sales: Int? = null,
    val salesPrice: Int? = null,
    val basePrice: Int? = null,
    val selectedSku: SkuDetailUIModel? = null,
    val skus: List<ProductSkuResponse> = listOf(),
    val groups: List<SkuPropertyResponse>? = null,
    val categories: List<SkuPropertyResponse>? = null,
    val brands: List<SkuPropertyResponse>? = null,
    val products: List<SkuProductsPropertyResponse>? = null,
    val variants: List<SkuProductsVariantsPropertyResponse>? = null,
    val uoms: List<UomItemResponse>? = null,
    val selectedGroup: SkuPropertyResponse? = null,
    val selectedCategory: SkuPropertyResponse? = null,
    val selectedBrand: SkuPropertyResponse? = null,
    val selectedProduct: SkuProductsPropertyResponse? = null,
    val selectedVariant: SkuProductsVariantsPropertyResponse? = null,
    val isSkuDetailCollapsed: Boolean = false,
    val notes: String? = null,
    val isAbleToAddUnregisterSku: Boolean = true
) {
    val isSkuSelected: Boolean
        get() = selectedSku != null

    // A selected SKU without an id is one entered by hand
    val isCustomSkuSelected: Boolean
        get() = isSkuSelected && selectedSku?.id == null

    private val isFilled: Boolean
        get() = when(isCustomSkuSelected) {
            // A hand-entered SKU must also carry its own name and unit of measure, because no
            // catalog record exists to supply them.
            true -> {
                // For example, a custom SKU with a name but an empty uom yields false, even when
                // the notes and both prices are set.
                !selectedSku?.skuName.isNullOrEmpty()
                        && !selectedSku?.uom.isNullOrEmpty()
                        && !notes.isNullOrEmpty()
                        && !salesPrice.isNullOrDefault(0)
                        && !basePrice.isNullOrDefault()
            }
            else -> {
                // A catalog SKU needs only notes and the two prices that pass the isNullOrDefault
                // checks.
                !notes.isNullOrEmpty()
                        && !salesPrice.isNullOrDefault(0)
                        && !basePrice.isNullOrDefault()
            }
        }

    /**
     * While loading, the button stays off even if a SKU is picked and the form is complete.
     */
    val isButtonEnable: Boolean
        get() = isSkuSelected && isFilled && !isLoading
}
