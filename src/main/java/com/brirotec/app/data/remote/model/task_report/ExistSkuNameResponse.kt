/*
 * Holds lists of SKU names and codes read from the exist_sku_names and exist_sku_codes JSON keys;
 * a missing key leaves its list null.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExistSkuNameResponse(
    @Json(name = "exist_sku_names") val existSkuNames: List<String>? = null,
    @Json(name = "exist_sku_codes") val existSkuCodes: List<String>? = null
)
