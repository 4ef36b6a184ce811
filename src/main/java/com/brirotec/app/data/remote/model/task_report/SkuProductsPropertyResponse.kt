/*
 * Describes a product record that Moshi parses, and turns lists of these records into dropdown
 * entries. Both mappers accept a null list and drop records whose label text is null or empty.
 * They mark an entry selected when its id equals the selected id.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brirotec.app.data.remote.model.DropDownValue

@JsonClass(generateAdapter = true)
data class SkuProductsPropertyResponse(
    @Json(name = "client_id") val clientId: Int? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "sku_management_brand_id") val skuManagementBrandId: Int? = null,
    @Json(name = "sku_management_product_category_id") val skuManagementProductCategoryId: Int? = null,
    @Json(name = "sku_management_product_group_id") val skuManagementProductGroupId: Int? = null
)

/**
 * Uses name as the label, and a null receiver yields an empty list; for example, three records
 * with one blank name give two entries.
 */
fun List<SkuProductsPropertyResponse>?.mapNameToDropdown(
    selected: Int?,
    ref: Int,
) =
    this?.filter {
        it.name.isNullOrEmpty().not()
    }?.map {
        // The arguments are the label, ref as text, the selection flag and the id; a null selected
        // with a null id counts as selected.
        DropDownValue(
            it.name.orEmpty(),
            ref.toString(),
            selected == it.id,
            it.id
        )
    } ?: emptyList()

fun List<SkuProductsPropertyResponse>?.mapCodeToDropdown(
    selected: Int?,
    ref: Int,
) =
    this?.filter {
        it.code.isNullOrEmpty().not()
    }?.map {
        DropDownValue(
            it.code.orEmpty(),
            ref.toString(),
            selected == it.id,
            it.id
        )
    } ?: emptyList()
