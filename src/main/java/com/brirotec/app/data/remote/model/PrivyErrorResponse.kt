/*
 * Error response whose status_code and detail may each be missing.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class PrivyErrorResponse(
    @Json(name = "status_code")
    val statusCode: Int?,
    @Json(name = "detail")
    val detail: String?
)
