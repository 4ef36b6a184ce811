/*
 * Both functions return a new model made by copy and never change their argument, so the caller
 * must keep the result. Each when covers its closed set of variants without an else, so a new
 * field or dropdown fails to compile until it gets a branch. Price text goes through toIntOrNull:
 * "15000" becomes 15000, while "15.000", "15,000" or "3000000000" (beyond Int) become null.
 */
package com.brirotec.app.data.uimodel

/**
 * The custom (unregistered) SKU with one edited text field merged in; the add-product view models
 * (sales and stock) call it on every keystroke. Prices are kept as numbers, blank text clears them.
 */
fun updateCustomSkuEditField(customSku: SkuDetailUIModel, updatedCustomSkuEditField: CustomSkuEditField): SkuDetailUIModel =
    when (updatedCustomSkuEditField) {
        is CustomSkuEditField.SkuName -> customSku.copy(skuName = updatedCustomSkuEditField.value)
        is CustomSkuEditField.SkuCode -> customSku.copy(skuCode = updatedCustomSkuEditField.value)
        is CustomSkuEditField.ProductDesc -> customSku.copy(productDescription = updatedCustomSkuEditField.value)
        is CustomSkuEditField.StandardPrice -> customSku.copy(standardPrice = updatedCustomSkuEditField.value.toIntOrNull())
        is CustomSkuEditField.DiscountPrice -> customSku.copy(discountPrice = updatedCustomSkuEditField.value.toIntOrNull())
        is CustomSkuEditField.Segment -> customSku.copy(segment = updatedCustomSkuEditField.value)
        is CustomSkuEditField.AdditionalNote -> customSku.copy(notes = updatedCustomSkuEditField.value)
    }

/**
 * The custom SKU with a value picked from one of its dropdowns; the unit of measure is the one
 * the view models hand on here (the product hierarchy they set themselves).
 */
fun updateCustomSkuDropdown(customSku: SkuDetailUIModel, customSkuDropdown: CustomSkuEditDropdown, value: String?): SkuDetailUIModel =
    when (customSkuDropdown) {
        // A name and its code are separate entries, so picking a group writes only the name; the
        // code needs its own call with ProductGroupCode.
        CustomSkuEditDropdown.ProductGroup -> customSku.copy(productGroup = value)
        CustomSkuEditDropdown.ProductGroupCode -> customSku.copy(productGroupCode = value)
        CustomSkuEditDropdown.Category -> customSku.copy(category = value)
        CustomSkuEditDropdown.CategoryCode -> customSku.copy(categoryCode = value)
        CustomSkuEditDropdown.BrandName -> customSku.copy(brandName = value)
        CustomSkuEditDropdown.BrandCode -> customSku.copy(brandCode = value)
        CustomSkuEditDropdown.ProductName -> customSku.copy(productName = value)
        CustomSkuEditDropdown.ProductCode -> customSku.copy(productCode = value)
        // The variant and its code follow the same split as the other name and code pairs.
        CustomSkuEditDropdown.SkuVariant -> customSku.copy(skuVariant = value)
        CustomSkuEditDropdown.SkuVariantCode -> customSku.copy(skuVariantCode = value)
        // The unit is stored by name. The UOM dropdown marks its entry by comparing names exactly,
        // so a name that differs in case leaves nothing selected.
        CustomSkuEditDropdown.UOM -> customSku.copy(uom = value)
    }
