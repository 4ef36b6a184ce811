/*
 * Holds one attendance recap entry decoded from JSON through Moshi, where each @Json name binds a
 * snake_case key to a camelCase property. Dates and timestamps stay raw strings. Check-in and
 * check-out each carry their own time-zone string and location config, so nothing here parses or
 * converts them.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only id, agentId and createdAt are non-nullable, so a payload sending null for them cannot map
 * to this class. Every other property accepts null. As a data class, equality and copy cover all
 * twenty-nine properties.
 */
data class AttendanceRecap(
    @Json(name = "id") val id: Int,
    @Json(name = "branch_id") val branchId: Int?,
    @Json(name = "agent_id") val agentId: Int,
    @Json(name = "attendance_id") val attendanceId: Int?,
    @Json(name = "branch_shift_id") val branchShiftId: Int?,
    @Json(name = "attendance_date") val attendanceDate: String?,
    @Json(name = "period") val period: List<String>?,
    @Json(name = "checkin_at") val checkinAt: String?,
    @Json(name = "checkout_at") val checkoutAt: String?,
    @Json(name = "checkin_timezone") val checkInTimeZone: String?,
    @Json(name = "checkout_timezone") val checkOutTimeZone: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "agent_status") val agentStatus: String?,
    @Json(name = "latest_status") val latestStatus: String?,
    @Json(name = "agent_request_status") val agentRequestStatus: String?,
    @Json(name = "attendance_dispute_status") val attendanceDisputeStatus: String?,
    @Json(name = "overtime_minutes") val overtimeMinutes: Int?,
    @Json(name = "change_type") val changeType: String?,
    @Json(name = "attendance_change") val attendanceChange: AttendanceChange?,
    @Json(name = "checkin_config") val checkinConfig: LocationConfig?,
    @Json(name = "checkout_config") val checkoutConfig: LocationConfig?,
    @Json(name = "shift_pattern_id") val shiftPatternId: Int?,
    @Json(name = "shift_pattern_name") val shiftPatternName: String?,
    @Json(name = "shift_pattern_period") val shiftPatternPeriod: String?,
    @Json(name = "shift_type_id") val shiftTypeId: Int?,
    @Json(name = "color") val color: String?,
    @Json(name = "state") val state: String?
)
