/*
 * Maps one product variant's sales totals from snake_case JSON keys through Moshi's Json
 * annotations, with every field nullable. productImage derives a single display URL, and the
 * companion builds a filled sample record.
 */
package com.brirotec.app.data.remote.model.task_report.history

import com.squareup.moshi.Json

/**
 * Data-class equality and copy cover all eight fields.
 */
data class Sku(
    @Json(name = "product_image_url")
    val productImageUrl: String?,
    @Json(name = "product_thumbnail_url")
    val productThumbnailUrl: String?,
    @Json(name = "product_snapshot_name")
    val productSnapshotName: String?,
    @Json(name = "product_snapshot_sku_code")
    val productSnapshotSkuCode: String?,
    @Json(name = "selling_price")
    val sellingPrice: Int?,
    @Json(name = "sku_management_product_variant_id")
    val skuManagementProductVariantId: Int?,
    @Json(name = "total_sales")
    val totalSales: Int?,
    @Json(name = "total_unit_sales")
    val totalUnitSales: Int?
) {
    // Prefers the thumbnail, falling back to the full image, then to an empty string.
    fun productImage(): String {
        // Only the thumbnail is checked for emptiness, so a thumbnail of "" with image "a.jpg"
        // gives "a.jpg", while an empty productImageUrl is returned unchanged.
        return productThumbnailUrl.takeIf { !it.isNullOrEmpty() } ?: productImageUrl ?: ""
    }
    companion object{
        /**
         * Every parameter has a sample default, so callers override single fields by name, such as
         * provideDummy(totalUnitSales = 0). The constructor call reorders the arguments to match
         * the class's field order.
         */
        fun provideDummy(
            totalSales: Int? = 6300000,
            productImageUrl: String? = "https://file.dev.example/v1/sessions/files/c3620bed-4856-4db5-ae57-130878c4b2c5.jpg",
            productThumbnailUrl: String? = "https://file.dev.example/v1/sessions/files/c3620bed-4856-4db5-ae57-130878c4b2c5.jpg",
            productSnapshotName: String? = "Water Heater c",
            productSnapshotSkuCode: String? = "SWH123",
            sellingPrice: Int? = 2100000,
            skuManagementProductVariantId: Int? = 5713,
            totalUnitSales: Int? = 3,
        ) = Sku(
            productImageUrl,
            productThumbnailUrl,
            productSnapshotName,
            productSnapshotSkuCode,
            sellingPrice,
            skuManagementProductVariantId,
            totalSales,
            totalUnitSales,
        )
    }
}
