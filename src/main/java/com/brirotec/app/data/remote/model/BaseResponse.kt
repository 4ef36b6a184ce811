/*
 * Pairs a decoded list of T items with the response's meta block.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class BaseResponse<T>(
    @Json(name = "data")
    val data: List<T>,
    @Json(name = "meta")
    val meta: Meta,
)
