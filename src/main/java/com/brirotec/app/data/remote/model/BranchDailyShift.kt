/*
 * Represents one day's shift decoded from JSON by Moshi, with each property bound to the
 * snake_case key given in its Json annotation.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only id, checkin, checkout and isEnabled are non-null types; the other eight fields accept JSON
 * null.
 */
data class BranchDailyShift(
    @Json(name = "id") val id: Int,
    @Json(name = "checkin") val checkin: String,
    @Json(name = "checkout") val checkout: String,
    @Json(name = "is_enabled") val isEnabled: Boolean,
    @Json(name = "shift_pattern_id") val shiftPatternId: Int?,
    @Json(name = "shift_pattern_name") val shiftPatternName: String?,
    @Json(name = "period") val period: List<String>?,
    @Json(name = "shift_type_id") val shiftTypeId: Int?,
    @Json(name = "shift_type_is_time_off") val shiftTypeIsTimeOff: Boolean?,
    @Json(name = "color") val color: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "state") val state: String?
)
