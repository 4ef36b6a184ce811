/*
 * Describes one attendance record as decoded from JSON with Moshi, binding each property to the
 * key named in its @Json annotation rather than to its own name. Only createdAt and
 * attendanceStatus are declared non-null, and every other field may hold null. Nested
 * AttendanceChange and LocationConfig values come from the attendance_change, checkin_config and
 * checkout_config keys. The companion factory assembles a complete instance from defaults, so a
 * caller sets only the fields it needs.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Several property names are spelled differently from their keys, for example checkin_timezone
 * becomes checkInTimezone and override_checkin_at becomes overrideCheckInAt. Renaming a property
 * therefore leaves the wire format unchanged, and the JSON key must be read from the annotation.
 */
data class Attendance(
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "title") val title: String?,
    @Json(name = "checkin_at") val checkinAt: String?,
    @Json(name = "checkout_at") val checkoutAt: String?,
    @Json(name = "checkin_timezone") val checkInTimezone: String?,
    @Json(name = "checkout_timezone") val checkOutTimezone: String?,
    @Json(name = "attendance_status") val attendanceStatus: String,
    @Json(name = "branch_shift_id") val branchShiftId: Int?,
    @Json(name = "shift") val shift: List<String>?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "approved_by") val approvedBy: String?,
    @Json(name = "approved_at") val approvedAt: String?,
    @Json(name = "change_type") val changeType: String?,
    @Json(name = "attendance_change") val attendanceChange: AttendanceChange?,
    @Json(name = "checkin_config") val checkinConfig: LocationConfig?,
    @Json(name = "checkout_config") val checkoutConfig: LocationConfig?,
    @Json(name = "shift_pattern_id") val shiftPatternId: Int?,
    @Json(name = "shift_pattern_name") val shiftPatternName: String?,
    @Json(name = "shift_pattern_period") val shiftPatternPeriod: String?,
    @Json(name = "shift_type_id") val shiftTypeId: Int?,
    @Json(name = "color") val color: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "agent_request_status") val agentRequestStatus: String?,
    @Json(name = "override_checkin_at") val overrideCheckInAt: String?,
    @Json(name = "override_checkout_at") val overrideCheckoutAt: String?,
    @Json(name = "override_checkin_timezone") val overrideCheckInTimezone: String?,
    @Json(name = "override_checkout_timezone") val overrideCheckoutTimezone: String?
) {
    companion object {
        /**
         * Every parameter has a default. The two non-null strings default to empty, the three
         * nested objects default to their own provideDummy results, and everything else defaults
         * to null. Arguments are passed to the constructor by name, so this parameter order, which
         * differs from the constructor's, has no effect. The timezone parameters are spelled
         * checkInTimeZone and checkOutTimeZone, unlike the properties, so
         * provideDummy(checkInTimeZone = "UTC") fills checkInTimezone.
         */
        fun provideDummy(
            createdAt: String = "",
            title: String? = null,
            checkinAt: String? = null,
            checkoutAt: String? = null,
            attendanceStatus: String = "",
            branchShiftId: Int? = null,
            shift: List<String>? = null,
            notes: String? = null,
            approvedBy: String? = null,
            approvedAt: String? = null,
            changeType: String? = null,
            attendanceChange: AttendanceChange? = AttendanceChange.provideDummy(),
            checkinConfig: LocationConfig? = LocationConfig.provideDummy(),
            checkoutConfig: LocationConfig? = LocationConfig.provideDummy(),
            shiftPatternId: Int? = null,
            shiftPatternName: String? = null,
            shiftPatternPeriod: String? = null,
            shiftTypeId: Int? = null,
            color: String? = null,
            state: String? = null,
            checkInTimeZone: String? = null,
            checkOutTimeZone: String? = null,
            agentRequestStatus: String? = null,
            overrideCheckInTimezone: String? = null,
            overrideCheckoutTimezone: String? = null,
            overrideCheckInAt: String? = null,
            overrideCheckoutAt: String? = null,
        ) = Attendance(
            createdAt = createdAt,
            title = title,
            checkinAt = checkinAt,
            checkoutAt = checkoutAt,
            checkInTimezone = checkInTimeZone,
            checkOutTimezone = checkOutTimeZone,
            attendanceStatus = attendanceStatus,
            branchShiftId = branchShiftId,
            shift = shift,
            notes = notes,
            approvedBy = approvedBy,
            approvedAt = approvedAt,
            changeType = changeType,
            attendanceChange = attendanceChange,
            checkinConfig = checkinConfig,
            checkoutConfig = checkoutConfig,
            shiftPatternId = shiftPatternId,
            shiftPatternName = shiftPatternName,
            shiftPatternPeriod = shiftPatternPeriod,
            shiftTypeId = shiftTypeId,
            color = color,
            state = state,
            agentRequestStatus = agentRequestStatus,
            overrideCheckInAt = overrideCheckInAt,
            overrideCheckoutAt = overrideCheckoutAt,
            overrideCheckInTimezone = overrideCheckInTimezone,
            overrideCheckoutTimezone = overrideCheckoutTimezone,
        )
    }
}
