/*
 * Holds one page of T items plus its offset, total and nullable limit.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class BaseResponseData<T>(
    @Json(name = "limit")
    val limit: Int?,
    @Json(name = "offset")
    val offset: Int,
    @Json(name = "total")
    val total: Int,
    @Json(name = "data")
    val data: List<T>
)
