/*
 * Carries attendance totals parsed from JSON by Moshi under snake_case keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Each count defaults to 0, so a key absent from the payload reads as zero.
 */
data class AttendanceDetail(
    @Json(name = "total_day_off") val totalDayOff: Int = 0,
    @Json(name = "total_present") val totalPresent: Int = 0,
    @Json(name = "total_absent") val totalAbsent: Int = 0,
    @Json(name = "total_waiting_for_confirmation") val totalWaitingForConfirmation: Int = 0,
    @Json(name = "total_waiting_for_check_out") val totalWaitingForCheckOut: Int = 0,
    @Json(name = "total_waiting_for_check_in") val totalWaitingForCheckIn: Int = 0,
)
