/*
 * Describes a product variant record that Moshi parses, with price as an integer, and maps lists
 * of variants to dropdown entries. The two mappers differ only in the label, which is either the
 * skuVariant text or the skuVariantCode text.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brirotec.app.data.remote.model.DropDownValue

@JsonClass(generateAdapter = true)
data class SkuProductsVariantsPropertyResponse(
    @Json(name = "client_id") val clientId: Int? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "created_from") val createdFrom: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "price") val price: Int? = null,
    @Json(name = "segment") val segment: String? = null,
    @Json(name = "sku_code") val skuCode: String? = null,
    @Json(name = "sku_management_product_id") val skuManagementProductId: Int? = null,
    @Json(name = "sku_variant") val skuVariant: String? = null,
    @Json(name = "sku_variant_code") val skuVariantCode: String? = null,
    @Json(name = "unit_of_measure") val unitOfMeasure: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null
)

fun List<SkuProductsVariantsPropertyResponse>?.mapNameToDropdown(
    selected: Int?,
    ref: Int,
): List<DropDownValue> {
    /**
     * Filtering first means skuVariant is non-empty, so the fallback to "" never applies; a null
     * list gives an empty list.
     */
    return this?.filter { it.skuVariant.isNullOrEmpty().not() }?.map {
        // These named arguments follow the positional order used by mapCodeToDropdown, and
        // sectionRef carries ref as a string, so 7 becomes "7".
        DropDownValue(
            value = it.skuVariant ?: "", sectionRef = ref.toString(), isSelected = selected == it.id, id = it.id)
    } ?: emptyList()
}

/**
 * Labels entries by skuVariantCode; a record with a null id is selected only when selected is also
 * null.
 */
fun List<SkuProductsVariantsPropertyResponse>?.mapCodeToDropdown(selected: Int?, ref: Int): List<DropDownValue> {
    return this?.filter { it.skuVariantCode.isNullOrEmpty().not() }?.map {
        DropDownValue(it.skuVariantCode ?: "", ref.toString(), selected == it.id, it.id)
    } ?: emptyList()
}
