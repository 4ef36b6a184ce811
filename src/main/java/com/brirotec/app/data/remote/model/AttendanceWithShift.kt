/*
 * Holds one attendance record linked to a branch shift, read by Moshi from snake_case JSON keys;
 * its shift fields are nullable and may be absent.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceWithShift(
    @Json(name = "attendance_id") val attendanceId: Int,
    @Json(name = "attendance_created_at") val attendanceCreatedAt: String,
    @Json(name = "branch_shift_id") val branchShiftId: Int?,
    @Json(name = "shift_pattern_name") val shiftPatternName: String?,
    @Json(name = "period") val period: List<String>?,
    @Json(name = "shift_type_is_time_off") val shiftTypeIsTimeOff: Boolean?,
)
