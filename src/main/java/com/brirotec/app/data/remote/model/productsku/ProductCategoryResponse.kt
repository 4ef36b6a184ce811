package com.brirotec.app.data.remote.model.productsku

import com.squareup.moshi.Json

/**
 * The product category a SKU belongs to. Every field defaults to null, so missing JSON keys still parse.
 */
data class ProductCategoryResponse(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "code")
    val code: String? = null
)
