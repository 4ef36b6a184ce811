/*
 * Describes one SKU as Moshi-mapped snake_case JSON fields, covering its group, category and brand
 * ids, variant, price and nested image.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * Every property is nullable but has no default, so callers must pass each one, even as null;
 * price and the three ids are Ints while codes stay Strings.
 */
data class NewSku(
    @Json(name = "sku_name") val skuName: String?,
    @Json(name = "sku_code") val skuCode: String?,
    @Json(name = "unit_of_measurement") val unitOfMeasurement: String?,
    @Json(name = "sku_management_product_group_id") val skuManagementProductGroupId: Int?,
    @Json(name = "sku_management_product_category_id") val skuManagementProductCategoryId: Int?,
    @Json(name = "sku_management_brand_id") val skuManagementBrandId: Int?,
    @Json(name = "product_name") val productName: String?,
    @Json(name = "product_code") val productCode: String?,
    @Json(name = "sku_variant") val skuVariant: String?,
    @Json(name = "sku_variant_code") val skuVariantCode: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: Int?,
    @Json(name = "image") val image: SkuImage?,
    @Json(name = "segment") val segment: String?
)
