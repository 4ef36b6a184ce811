/*
 * Builds the option list for the SKU-edit field the user is changing and posts it as a
 * ShowCustomDropdown effect, without changing state. Ten of the cases come in name/code pairs over
 * groups, categories, brands, products and variants. Each of these passes the matching selected
 * item's id and the dropdown type's code to a mapper. The UOM case is the only one that uses a
 * different mapper, toMapDropdown, which is keyed by the selected SKU's uom value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.remote.model.task_report.toMapDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The dropdown type set at construction picks both the source list and the mapper.
 */
internal class SalesAddProductViewModelShowCustomDropdownDialogEditSkuClosure(
    private val customDropdownType: CustomSkuEditDropdown
) : suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        // The when is used as an expression and has no else branch, so it must list every case.
        // Adding a new CustomSkuEditDropdown value will fail to compile here until a branch is
        // added.
        val customDropdownList = when (customDropdownType) {
            CustomSkuEditDropdown.ProductGroup -> {
                // For example, when editing ProductGroup with no group selected, null is passed as
                // the selected id.
                syntax.state.groups.mapNameToDropdown(
                    syntax.state.selectedGroup?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.ProductGroupCode -> {
                // Uses the same groups list and selected id as ProductGroup; only the mapper
                // changes, so the options show codes instead of names.
                syntax.state.groups.mapCodeToDropdown(
                    syntax.state.selectedGroup?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.Category -> {
                syntax.state.categories.mapNameToDropdown(
                    syntax.state.selectedCategory?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.CategoryCode -> {
                syntax.state.categories.mapCodeToDropdown(
                    syntax.state.selectedCategory?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.BrandName -> {
                syntax.state.brands.mapNameToDropdown(
                    syntax.state.selectedBrand?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.BrandCode -> {
                syntax.state.brands.mapCodeToDropdown(
                    syntax.state.selectedBrand?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.ProductName -> {
                syntax.state.products.mapNameToDropdown(
                    syntax.state.selectedProduct?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.ProductCode -> {
                syntax.state.products.mapCodeToDropdown(
                    syntax.state.selectedProduct?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.SkuVariant -> {
                syntax.state.variants.mapNameToDropdown(
                    syntax.state.selectedVariant?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.SkuVariantCode -> {
                syntax.state.variants.mapCodeToDropdown(
                    syntax.state.selectedVariant?.id,
                    customDropdownType.code
                )
            }

            CustomSkuEditDropdown.UOM -> {
                // Unlike the other cases, this one uses the current SKU's uom, not an id, and
                // passes no type code.
                syntax.state.uoms.toMapDropdown(
                    syntax.state.selectedSku?.uom
                )
            }
        }

        // The result is copied into a new ArrayList and sent along with the unchanged dropdown
        // type, so whoever receives it can tell which field the options belong to.
        syntax.postSideEffect(
            SalesAddProductEffect.ShowCustomDropdown(
                ArrayList(customDropdownList),
                customDropdownType,
            )
        )
    }
}
