/*
 * Pairs a list of decoded T items with required details and meta objects.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceResponse<T>(
    @Json(name = "data") val data: List<T>,
    @Json(name = "details") val details: AttendanceDetail,
    @Json(name = "meta") val meta: Meta
)
