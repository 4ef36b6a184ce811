/*
 * Holds one branch record as deserialized from JSON by Moshi. It is also Parcelable, so it can be
 * passed between Android components. The fields are kept as received, and the timestamps stay raw
 * strings. The methods turn the check-in time and its time zone into display strings, and parse
 * the scheduled check-out into a Date; they hand the work to DateHelper using the ISO-with-offset
 * response pattern. The companion builds instances with defaults for previews or tests.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.TimeZoneValue
import com.brirotec.app.core.common.helper.provideResponsePatternWithTimeZoneISO
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.time.ZoneId
import java.util.Date

/**
 * Non-null properties without defaults must be present in the JSON, or Moshi cannot build the
 * object. Nullable ones may be absent.
 */
@Parcelize
data class CurrentBranch(
    @Json(name = "name")
    val name: String,
    @Json(name = "shifting_configuration_type")
    val shifting_configuration_type: String,
    @Json(name = "branch_location")
    val branch_location: String,
    @Json(name = "location_changed")
    val locationChanged: Boolean?,
    @Json(name = "position")
    val position: List<Double>?,
    @Json(name = "radius")
    val radius: Double?,
    @Json(name = "enable_geofence")
    val enable_geofence: Boolean,
    @Json(name = "selfie_instruction")
    val selfie_instruction: String?,
    @Json(name = "attendance_type")
    val attendance_type: String,
    @Json(name = "require_checkout")
    val require_checkout: Boolean,
    @Json(name = "id")
    val id: Int,
    @Json(name = "shifts")
    val shifts: List<BranchShift>,
    @Json(name = "current_shift")
    val current_shift: BranchShift?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "current_attendance_id")
    val current_attendance_id: Int?,
    @Json(name = "check_in_remaining_attempt")
    val check_in_remaining_attempt: Int?,
    @Json(name = "has_pending_leave")
    val hasPendingLeave: Boolean?,
    @Json(name = "effective_working_days")
    val effectiveWorkingDay: List<Int>?,
    @Json(name = "branch_origin")
    val branchOrigin: BranchOrigin?,
    @Json(name = "actual_check_in_time")
    val actualCheckInTime: String?,
    @Json(name = "actual_check_in_time_timezone")
    val actualCheckInTimeTimezone: String?,
    @Json(name = "actual_check_out_time")
    val actualCheckOutTime: String?,
    @Json(name = "actual_check_out_time_timezone")
    val actualCheckOutTimeTimezone: String?,
    @Json(name = "scheduled_check_in_time")
    val scheduledCheckInTime: String?,
    @Json(name = "scheduled_check_out_time")
    val scheduledCheckOutTime: String?
): Parcelable {
    // Returns null when there is no check-in time. Otherwise the string is parsed in the zone
    // given by its own embedded offset, falling back to UTC. It is then rendered as a time in the
    // branch's named zone, falling back to local time. The same instant therefore shows the
    // branch's wall-clock time, not the device's.
    fun actualCheckInTimeFormatted(): String? {
        return actualCheckInTime?.let {
            DateHelper.convertResponseTimeToString(
                responseTime = it,
                targetPattern = DatePattern.TIME,
                responsePattern = provideResponsePatternWithTimeZoneISO(),
                timeZoneName = actualCheckInTimeZoneValue() ?: TimeZoneValue.LOCALTIME,
                sourceTimeZoneName = actualCheckInTimeTimeZoneValue() ?: TimeZoneValue.UTC
            )
        }
    }

    fun actualCheckInTimeZoneFormatted(): String? {
        // ZoneId.of throws DateTimeException for an unknown or malformed id, so an unexpected
        // server value surfaces as an exception here rather than as null.
        return actualCheckInTimeTimezone?.let { timeZoneString ->
            val timeZone = ZoneId.of(timeZoneString)
            DateHelper.getNameTimeZone(timeZone)
        }
    }

    // Supplies the target zone for actualCheckInTimeFormatted. It returns null only when the
    // branch sent no zone id.
    private fun actualCheckInTimeZoneValue(): TimeZoneValue? {
        return actualCheckInTimeTimezone?.let { timeZoneString ->
            val timeZone = ZoneId.of(timeZoneString)
            DateHelper.getTimeZoneValue(timeZone)
        }
    }

    // Time zone taken from the offset embedded in the check-in timestamp itself
    private fun actualCheckInTimeTimeZoneValue(): TimeZoneValue? {
        return actualCheckInTime?.let { actualTime ->
            val offsetTime = DateHelper.extractOffset(actualTime)
            // A timestamp whose offset cannot be extracted yields null here. The caller then
            // treats the time as UTC.
            offsetTime?.let { DateHelper.getTimeZoneValue(it) }
        }
    }

    // Uses the same ISO-with-offset pattern as the check-in formatting. The zone comes from the
    // offset inside the scheduled check-out string itself, defaulting to UTC. The result is an
    // absolute Date with no branch zone applied, so callers compare it against other instants
    // rather than display it.
    fun scheduledCheckOutTimeParsed(): Date? {
        return scheduledCheckOutTime?.let { time ->
            DateHelper.convertResponseTimeToDate(
                value = time,
                pattern = provideResponsePatternWithTimeZoneISO(),
                timeZoneName = DateHelper.extractOffset(date = scheduledCheckOutTime)
                    ?.let { timeOffset -> DateHelper.getTimeZoneValue(timeOffset) }
                    ?: TimeZoneValue.UTC
            )
        }
    }

    companion object {
        /**
         * Builds a CurrentBranch where every argument is optional. Text defaults to empty, flags
         * to false, and id to -1. The timestamps default to one fixed instant with a +00:00
         * offset. The check-in and check-out zone ids differ, so code reading the wrong timezone
         * field shows up in a test.
         */
        fun provideDummy(
            name: String = "",
            shifting_configuration_type: String = "",
            branch_location: String = "",
            locationChanged: Boolean? = null,
            position: List<Double>? = null,
            radius: Double? = null,
            enable_geofence: Boolean = false,
            selfie_instruction: String? = null,
            attendance_type: String = "",
            require_checkout: Boolean = false,
            id: Int = -1,
            shifts: List<BranchShift> = emptyList(),
            current_shift: BranchShift? = null,
            state: String? = null,
            current_attendance_id: Int? = null,
            check_in_remaining_attempt: Int? = null,
            hasPendingLeave: Boolean? = null,
            effectiveWorkingDay: List<Int>? = null,
            branchOrigin: BranchOrigin? = null,
            actualCheckInTime: String? = "2022-08-22T12:02:59.546+00:00",
            actualCheckInTimeTimezone: String? = "Asia/Jakarta",
            actualCheckOutTime: String? = "2022-08-22T12:02:59.546+00:00",
            actualCheckOutTimeTimezone: String? = "Asia/Makassar",
            scheduledCheckInTime: String? = "2022-08-22T12:02:59.546+00:00",
            scheduledCheckOutTime: String? = "2022-08-22T12:02:59.546+00:00"
        ): CurrentBranch {
            // Arguments map by name one-to-one onto the constructor. Adding a property therefore
            // means adding both a defaulted parameter above and an argument here.
            return CurrentBranch(
                name = name,
                shifting_configuration_type = shifting_configuration_type,
                branch_location = branch_location,
                locationChanged = locationChanged,
                position = position,
                radius = radius,
                enable_geofence = enable_geofence,
                selfie_instruction = selfie_instruction,
                attendance_type = attendance_type,
                require_checkout = require_checkout,
                id = id,
                shifts = shifts,
                current_shift = current_shift,
                state = state,
                current_attendance_id = current_attendance_id,
                check_in_remaining_attempt = check_in_remaining_attempt,
                hasPendingLeave = hasPendingLeave,
                effectiveWorkingDay = effectiveWorkingDay,
                branchOrigin = branchOrigin,
                actualCheckInTime = actualCheckInTime,
                actualCheckInTimeTimezone = actualCheckInTimeTimezone,
                actualCheckOutTime = actualCheckOutTime,
                actualCheckOutTimeTimezone = actualCheckOutTimeTimezone,
                scheduledCheckInTime = scheduledCheckInTime,
                scheduledCheckOutTime = scheduledCheckOutTime
            )
        }
    }
}
