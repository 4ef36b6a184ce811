/*
 * One attendance dispute reason read by Moshi; all fields are nullable, so missing keys yield
 * null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * working_type lands in workingTypeEnum as a plain string.
 */
data class AttendanceDisputeStatusReasons(
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "is_day_off")
    val isDayOff: Boolean?,
    @Json(name = "reasons")
    val reasons: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "working_type")
    val workingTypeEnum: String?
)
