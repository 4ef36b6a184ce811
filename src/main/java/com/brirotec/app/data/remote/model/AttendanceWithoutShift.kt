/*
 * Holds an attendance record with no shift, parsed by Moshi; its time-off flag may be null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceWithoutShift(
    @Json(name = "attendance_id") val attendanceId: Int,
    @Json(name = "attendance_created_at") val attendanceCreatedAt: String,
    @Json(name = "is_time_off") val isTimeOff: Boolean?,
)
