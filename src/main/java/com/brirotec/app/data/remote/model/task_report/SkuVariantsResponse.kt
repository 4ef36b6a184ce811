/*
 * Moshi model carrying one nullable SKU variant string read from the sku_variant key.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

data class SkuVariantsResponse(
    @Json(name = "sku_variant")
    val skuVariant: String?
)
