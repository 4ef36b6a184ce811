/*
 * Groups attendance for one date: a nullable list of shift-linked records and at most one record
 * without a shift.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AvailableAttendance(
    @Json(name = "date") val date: String,
    @Json(name = "attendance_with_shift") val attendanceWithShift: List<AttendanceWithShift>?,
    @Json(name = "attendance_without_shift") val attendanceWithoutShift: AttendanceWithoutShift?,
)
