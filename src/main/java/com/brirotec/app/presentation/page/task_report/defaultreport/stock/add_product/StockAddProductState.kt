/*
 * Holds the immutable state for the add-product stock screen: a loading flag, session id, entered
 * stock count, the chosen SKU, the SKU list, and lists of groups, categories, brands, products,
 * variants and units of measure, with a current pick for each of the first five. Helper checks
 * decide whether the chosen SKU is custom and whether the form has enough input.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * isLoading starts true, and every list but skus starts null rather than empty, so an unloaded
 * list stays distinct from an empty one.
 */
data class StockAddProductState(
    val sessionId: String? = null,
    val isLoading: Boolean = true,
    val stock: Int? = null,
    val selectedSku: SkuDetailUIModel? = null,
    val skus: List<ProductSkuResponse> = emptyList(),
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
    val isAbleToAddUnregisterSku: Boolean = true
) {
    fun isSkuSelected() = selectedSku != null
    /**
     * A SKU that is selected but has a null id counts as custom; one with an id does not.
     */
    fun isCustomSkuSelected() = isSkuSelected() && selectedSku?.id == null
    fun isFilled(): Boolean {
        return when (isCustomSkuSelected()) {
            true -> {
                // A custom SKU needs a non-empty uom, notes and skuName plus a stock value; a uom
                // of null or "" fails.
                !selectedSku?.uom.isNullOrEmpty() && !selectedSku?.notes.isNullOrEmpty()
                        && !selectedSku?.skuName.isNullOrEmpty() && stock != null
            }

            // A SKU with an id, or no SKU at all, needs only stock; a stock of 0 still counts as
            // filled, since only null fails.
            false -> {
                stock != null
            }
        }
    }
}
