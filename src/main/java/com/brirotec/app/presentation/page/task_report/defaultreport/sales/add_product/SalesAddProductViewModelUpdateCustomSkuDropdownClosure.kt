/*
 * Applies one dropdown choice to the SKU being edited on the sales add-product screen, as the body
 * of an Orbit intent. The selection's section reference picks a level: product group, category,
 * brand, product or variant, plus a separate unit-of-measure case. For each of the five levels,
 * the chosen id is looked up in that level's option list in state and the match goes to a
 * level-specific reducer. The code then calls the view model's fetch for the next level, except at
 * the variant level, and stores a SKU copy with that level filled and every lower level cleared.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.updateCustomSkuDropdown
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Buat nerapin pilihan dropdown SKU baru
internal class SalesAddProductViewModelUpdateCustomSkuDropdownClosure(
    private val selected: DropDownValue?,
    private val viewModel: SalesAddProductViewModel,
) : suspend (SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>) {
        with(syntax) {
            // This is captured once, before any reduce, so every branch copies the SKU as it was
            // when the intent started. With no SKU selected yet, a default SkuDetailUIModel is the
            // starting point.
            val selectedSku = state.selectedSku ?: SkuDetailUIModel()
            // sectionRef is text, so a missing or non-numeric value reaches fromCode as null. The
            // name and code dropdowns of one level share a branch, so picking by either gives the
            // same result.
            when (CustomSkuEditDropdown.fromCode(selected?.sectionRef?.toIntOrNull())) {
                // Kalau milih group baru, refresh kategori
                CustomSkuEditDropdown.ProductGroup, CustomSkuEditDropdown.ProductGroupCode -> {
                    // The first option whose id equals the chosen id wins. If none matches,
                    // response is null and the group fields below become null and empty strings.
                    // Example: choosing id 7 when groups holds only ids 3 and 4 leaves the SKU
                    // with no group and everything under it blank.
                    val response = state.groups?.find { it.id == selected?.id }
                    // This reduce runs before getCategories, so any state that call reads already
                    // includes this update.
                    reduce(SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x1(response))
                    viewModel.getCategories()
                    // A new group makes every choice beneath it stale, so category, brand,
                    // product, SKU code and variant are all reset here.
                    reduce(
                        SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(
                            selectedSku.copy(
                                productGroupId = response?.id,
                                productGroupName = response?.name.orEmpty(),
                                productGroupCode = response?.code.orEmpty(),
                                categoryId = null,
                                categoryName = "",
                                categoryCode = "",
                                brandId = null,
                                brandName = "",
                                brandCode = "",
                                productId = null,
                                productName = "",
                                skuCode = "",
                                skuVariant = "",
                                skuVariantCode = ""
                            )
                        )
                    )
                }
                // Kalau milih kategori baru, refresh brand
                CustomSkuEditDropdown.Category, CustomSkuEditDropdown.CategoryCode -> {
                    // This is the same lookup as the group branch, against the category options; a
                    // failed match writes a null category.
                    val response = state.categories?.find { it.id == selected?.id }
                    reduce(SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x2(response))
                    viewModel.getBrands()
                    // Group fields are kept; category is replaced, and brand, product, SKU code
                    // and variant are reset.
                    reduce(
                        SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(
                            selectedSku.copy(
                                categoryId = response?.id,
                                categoryName = response?.name.orEmpty(),
                                categoryCode = response?.code.orEmpty(),
                                brandId = null,
                                brandName = "",
                                brandCode = "",
                                productId = null,
                                productName = "",
                                skuCode = "",
                                skuVariant = "",
                                skuVariantCode = ""
                            )
                        )
                    )
                }
                // Kalau milih brand baru, refresh produk
                CustomSkuEditDropdown.BrandName, CustomSkuEditDropdown.BrandCode -> {
                    // In the brand branch, group and category stay as captured, while product, SKU
                    // code and variant are cleared below.
                    val response = state.brands?.find { it.id == selected?.id }
                    reduce(SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x3(response))
                    viewModel.getProducts()
                    reduce(
                        SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(
                            selectedSku.copy(
                                brandId = response?.id,
                                brandName = response?.name.orEmpty(),
                                brandCode = response?.code.orEmpty(),
                                productId = null,
                                productName = "",
                                skuCode = "",
                                skuVariant = "",
                                skuVariantCode = ""
                            )
                        )
                    )
                }
                // Update produk & refresh varian
                CustomSkuEditDropdown.ProductName, CustomSkuEditDropdown.ProductCode -> {
                    val response = state.products?.find { it.id == selected?.id }
                    reduce(SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x4(response))
                    viewModel.getVariants()
                    // The product's own code becomes skuCode; only the two variant fields are
                    // reset.
                    reduce(
                        SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(
                            selectedSku.copy(
                                productId = response?.id,
                                productName = response?.name.orEmpty(),
                                skuCode = response?.code.orEmpty(),
                                skuVariant = "",
                                skuVariantCode = ""
                            )
                        )
                    )
                }
                // Update varian
                CustomSkuEditDropdown.SkuVariant, CustomSkuEditDropdown.SkuVariantCode -> {
                    // This is the last level, so no fetch follows, and only the variant name and
                    // code are written.
                    val response = state.variants?.find { it.id == selected?.id }
                    reduce(SalesAddProductViewModelUpdateCustomSkuDropdownNewClosure1x5(response))
                    reduce(
                        SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(
                            selectedSku.copy(
                                skuVariant = response?.skuVariant.orEmpty(),
                                skuVariantCode = response?.skuVariantCode.orEmpty()
                            )
                        )
                    )
                }
                CustomSkuEditDropdown.UOM -> {
                    // UOM has no option list in state. The selection's raw value, which may be
                    // null, goes to updateCustomSkuDropdown together with the captured SKU.
                    val updatedSelectedSku = updateCustomSkuDropdown(
                        customSkuDropdown = CustomSkuEditDropdown.UOM,
                        customSku = selectedSku,
                        value = selected?.value
                    )
                    reduce(
                        SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(
                            updatedSelectedSku
                        )
                    )
                }
                else -> {
                    // An unmatched section still passes the captured SKU, or the default one, to
                    // the same reducer the other branches use.
                    reduce(SalesAddProductViewModelUpdateCustomSkuDropdownClosure1x1(selectedSku))
                }
            }
        }
    }
}
