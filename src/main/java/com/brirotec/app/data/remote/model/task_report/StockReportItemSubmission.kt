/*
 * One stock report line with an optional variant id, an optional NewSku and a required stock
 * count, which serializes under the key stock.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

data class StockReportItemSubmission(
    @Json(name = "sku_management_product_variant_id")
    val skuManagementProductVariantID: Int?,
    @Json(name = "new_sku")
    val newSku: NewSku?,
    val stock: Int,
)
