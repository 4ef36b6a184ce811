package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Paged list of shifts.
 */
data class ShiftResponse<T>(
    @Json(name = "limit") val limit: Int?,
    @Json(name = "offset") val offset: Int?,
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<T>?,
    @Json(name = "total_working_days") val totalWorkingDays: Int? = null,
    @Json(name = "total_leaves") val totalLeaves: Int? = null,
    @Json(name = "total_national_holidays") val totalNationalHolidays: Int? = null

)
