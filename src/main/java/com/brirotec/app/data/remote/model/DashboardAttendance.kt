/*
 * Pairs an attendance status with its count, which defaults to zero.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class DashboardAttendance(
    @Json(name = "count") val count: Int = 0,
    @Json(name = "status") val status: String
)
