/*
 * Models an attendance payload with JSON key mappings, and every field is nullable so callers can
 * fill in only what applies. The companion's provideDummy takes named arguments that each default
 * to null and passes them unchanged to the constructor.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only status has a default, so a direct constructor call must supply the other seven arguments,
 * even if they are null.
 */
data class AttendanceBody(
    @Json(name = "attendance_id")
    val attendance_id: Int?,
    @Json(name = "shift_pattern_id")
    val shiftPatternId: Int?,
    @Json(name = "date")
    val date: String?,
    @Json(name = "period")
    val period: List<String>?,
    @Json(name = "working_type")
    val workingType: String?,
    @Json(name = "swapped_agent_id")
    val swappedAgentId: String?,
    @Json(name = "swapped_agent_name")
    val swappedAgentName: String?,
    @Json(name = "status")
    val status: String? = null
) {
    companion object {
        /**
         * Lets callers set just the fields they need; for example, provideDummy(date = d) leaves
         * the other seven fields null.
         */
        fun provideDummy(
            attendance_id: Int? = null,
            shiftPatternId: Int? = null,
            date: String? = null,
            period: List<String>? = null,
            workingType: String? = null,
            swappedAgentId: String? = null,
            swappedAgentName: String? = null,
            status: String? = null,
        ): AttendanceBody {
            return AttendanceBody(
                attendance_id = attendance_id,
                shiftPatternId = shiftPatternId,
                date = date,
                period = period,
                workingType = workingType,
                swappedAgentId = swappedAgentId,
                swappedAgentName = swappedAgentName,
                status = status
            )
        }
    }
}
