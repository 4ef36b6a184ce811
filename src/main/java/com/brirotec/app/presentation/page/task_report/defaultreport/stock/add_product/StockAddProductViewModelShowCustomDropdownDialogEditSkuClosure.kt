/*
 * Builds the option list for one SKU-edit dropdown from the current state and posts it to the UI
 * as an Orbit side effect, without changing state. The dropdown type chooses the source list
 * (groups, categories, brands, products, variants or units). It also chooses whether entries are
 * labelled by name or by code. Each name/code pair reads the same list and the same selected item,
 * so both dialogs of a pair mark the same entry.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.remote.model.task_report.toMapDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Holds the dropdown type for one run of this suspending intent body.
 */
internal class StockAddProductViewModelShowCustomDropdownDialogEditSkuClosure(
    private val customDropdownType: CustomSkuEditDropdown
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        // State is read once, so the list and the selected id used below come from the same
        // snapshot.
        val state = syntax.state
        // The when is an expression, so it must cover every CustomSkuEditDropdown value and adding
        // a value needs a branch here. A selected item that is null passes a null id on to the
        // mapper.
        val items = when (customDropdownType) {
            CustomSkuEditDropdown.ProductGroup -> state.groups.mapNameToDropdown(
                state.selectedGroup?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.ProductGroupCode -> state.groups.mapCodeToDropdown(
                state.selectedGroup?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.Category -> state.categories.mapNameToDropdown(
                state.selectedCategory?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.CategoryCode -> state.categories.mapCodeToDropdown(
                state.selectedCategory?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.BrandName -> state.brands.mapNameToDropdown(
                state.selectedBrand?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.BrandCode -> state.brands.mapCodeToDropdown(
                state.selectedBrand?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.ProductName -> state.products.mapNameToDropdown(
                state.selectedProduct?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.ProductCode -> state.products.mapCodeToDropdown(
                state.selectedProduct?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.SkuVariant -> state.variants.mapNameToDropdown(
                state.selectedVariant?.id,
                customDropdownType.code
            )

            CustomSkuEditDropdown.SkuVariantCode -> state.variants.mapCodeToDropdown(
                state.selectedVariant?.id,
                customDropdownType.code
            )

            // Units are matched by the selected SKU's uom rather than by an id, and no type code
            // is passed.
            CustomSkuEditDropdown.UOM -> state.uoms.toMapDropdown(
                state.selectedSku?.uom
            )
        }
        // ArrayList(items) copies the mapped entries into a new ArrayList for the effect. The
        // dropdown type is sent along with the list.
        syntax.postSideEffect(StockAddProductEffect.ShowCustomDropdown(ArrayList(items), customDropdownType))
    }
}
