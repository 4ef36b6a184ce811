package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null, so a payload missing any key still parses instead of failing;
 * callers must handle null id and name.
 */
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
