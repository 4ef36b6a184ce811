package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so a missing or null key in the JSON still parses;
 * callers must handle null prices, ids and names.
 */
@JsonClass(generateAdapter = true)
data class ProductSkuResponse(
    @Json(name = "image")
    val image: Image? = null,
    @Json(name = "normal_price")
    val normalPrice : Int? = null,
    @Json(name = "discounted_price")
    val discountedPrice: Int? = null,
    @Json(name = "product_sku_id")
    val productSkuId: Int? = null,
    @Json(name = "sku_code")
    val skuCode: String? = null,
    @Json(name = "sku_name")
    val skuName: String? = null,
    @Json(name = "unit_of_measurement")
    val unitOfMeasurement: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null
) {
    /**
     * Nested image record for the SKU; the whole object may be absent, so readers go through
     * image?.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "client_id")
        val clientId: Int? = null,
        @Json(name = "created_at")
        val createdAt: String? = null,
        @Json(name = "file_url")
        val fileUrl: String? = null,
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "mime_type")
        val mimeType: String? = null,
        @Json(name = "sku_management_product_variant_id")
        val skuManagementProductVariantId: Int? = null,
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String? = null,
        @Json(name = "updated_at")
        val updatedAt: String? = null
    )
}
