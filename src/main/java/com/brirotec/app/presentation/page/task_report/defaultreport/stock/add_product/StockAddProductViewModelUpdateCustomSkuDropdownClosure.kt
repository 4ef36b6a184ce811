/*
 * Applies a pick from one of the custom SKU dropdowns to the screen state when run as an Orbit
 * intent body. The picked value's section reference selects either a hierarchy level (product
 * group, category, brand, product, variant) or the unit of measure. For a level, the matching
 * entry is looked up in the list already held in state and passed to a level-specific reduce, and
 * the view model is asked to load the next level down. The working SKU is then rebuilt with that
 * level's fields set and the lower ones blanked, and a final reduce receives it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.updateCustomSkuDropdown
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Holds the picked dropdown value and the view model whose loaders fetch the next hierarchy level.
 */
class StockAddProductViewModelUpdateCustomSkuDropdownClosure(
    private val selected: DropDownValue?,
    private val viewModel: StockAddProductViewModel
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        with(syntax) {
            // Starts from an empty SkuDetailUIModel when nothing is selected yet, so the copies
            // below always have a base. It is a snapshot taken before any reduce in this call.
            var selectedSku = state.selectedSku.takeIf { it != null } ?: SkuDetailUIModel()
            // A missing or non-numeric sectionRef passes a null code to fromCode. Each level is
            // reached from both its name dropdown and its code dropdown, so either one leads to
            // the same branch.
            val dropdown = CustomSkuEditDropdown.fromCode(selected?.sectionRef?.toIntOrNull())
            // Picking a level clears every level below it and the variant.
            if (dropdown == CustomSkuEditDropdown.ProductGroup || dropdown == CustomSkuEditDropdown.ProductGroupCode) {
                // Lookup is by id only. If the id is absent or groups is null, response is null
                // and the copy writes a null productGroupId with an empty name and code. For
                // example, picking id 7 when groups holds only ids 1 and 2 gives this result.
                val response = state.groups?.firstOrNull { it.id == selected?.id }
                reduce(StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x1(response))
                // Triggers loading of categories only after the group choice has been reduced into
                // state.
                viewModel.getCategories()
                selectedSku = selectedSku.copy(
                    skuVariant = "",
                    skuVariantCode = "",
                    productGroupId = response?.id,
                    productGroupName = response?.name ?: "",
                    productGroupCode = response?.code ?: "",
                    categoryId = null,
                    categoryName = "",
                    categoryCode = "",
                    brandId = null,
                    brandName = "",
                    brandCode = "",
                    productId = null,
                    productName = "",
                    productCode = ""
                )
            } else if (dropdown == CustomSkuEditDropdown.Category || dropdown == CustomSkuEditDropdown.CategoryCode) {
                // Same id lookup as for groups, against the categories list; a miss leaves the
                // category fields null or empty.
                val response = state.categories?.firstOrNull { it.id == selected?.id }
                reduce(StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x2(response))
                viewModel.getBrands()
                selectedSku = selectedSku.copy(
                    skuVariant = "",
                    skuVariantCode = "",
                    categoryId = response?.id,
                    categoryName = response?.name ?: "",
                    categoryCode = response?.code ?: "",
                    brandId = null,
                    brandName = "",
                    brandCode = "",
                    productId = null,
                    productName = "",
                    productCode = ""
                )
            } else if (dropdown == CustomSkuEditDropdown.BrandName || dropdown == CustomSkuEditDropdown.BrandCode) {
                // Same id lookup against brands; a miss leaves the brand fields null or empty.
                val response = state.brands?.firstOrNull { it.id == selected?.id }
                reduce(StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x3(response))
                viewModel.getProducts()
                selectedSku = selectedSku.copy(
                    skuVariant = "",
                    skuVariantCode = "",
                    brandId = response?.id,
                    brandName = response?.name ?: "",
                    brandCode = response?.code ?: "",
                    productId = null,
                    productName = "",
                    productCode = ""
                )
            } else if (dropdown == CustomSkuEditDropdown.ProductName || dropdown == CustomSkuEditDropdown.ProductCode) {
                // Same id lookup against products; a miss leaves the product fields null or empty.
                val response = state.products?.firstOrNull { it.id == selected?.id }
                reduce(StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x4(response))
                viewModel.getVariants()
                selectedSku = selectedSku.copy(
                    skuVariant = "",
                    skuVariantCode = "",
                    productId = response?.id,
                    productName = response?.name ?: "",
                    productCode = response?.code ?: ""
                )
            } else if (dropdown == CustomSkuEditDropdown.SkuVariant || dropdown == CustomSkuEditDropdown.SkuVariantCode) {
                // Variant is the last level, so no loader follows and only the two variant fields
                // change.
                val response = state.variants?.firstOrNull { it.id == selected?.id }
                reduce(StockAddProductViewModelUpdateCustomSkuDropdownNewClosure1x5(response))
                selectedSku = selectedSku.copy(
                    skuVariant = response?.skuVariant ?: "",
                    skuVariantCode = response?.skuVariantCode ?: ""
                )
            } else if (dropdown == CustomSkuEditDropdown.UOM) {
                // Unit of measure sits outside the hierarchy, so there is no list lookup and no
                // reload. The picked value is passed to updateCustomSkuDropdown to be set on the
                // SKU.
                selectedSku = updateCustomSkuDropdown(
                    customSku = selectedSku,
                    customSkuDropdown = CustomSkuEditDropdown.UOM,
                    value = selected?.value
                )
            }

            // Runs for every pick. When the code matches no branch, the SKU passed on is the
            // unchanged snapshot or a fresh default.
            reduce(StockAddProductViewModelUpdateCustomSkuDropdownClosure1x1(selectedSku))
        }
    }
}
