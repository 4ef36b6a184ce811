/*
 * Models an upcoming shift record read from JSON, where every property has a default, so the class
 * can be built with no arguments.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Non-null fields default to zero or an empty string, and nullable ones to null; period is a list
 * of strings, while shiftPatternPeriod is one string.
 */
data class BranchNextShift(
    @Json(name = "id")                  val id: Int = 0,
    @Json(name = "attendance_id")       val attendanceId: Int = 0,
    @Json(name = "created_at")          val createdAt: String = "",
    @Json(name = "updated_at")          val updatedAt: String? = null,
    @Json(name = "agent_id")            val agentId: Int = 0,
    @Json(name = "branch_id")           val branchId: Int = 0,
    @Json(name = "period")              val period: List<String>? = null,
    @Json(name = "shift_pattern_id")    val shiftPatternId: Int = 0,
    @Json(name = "shift_pattern_name")  val shiftPatternName: String = "",
    @Json(name = "shift_pattern_period") val shiftPatternPeriod: String? = null,
    @Json(name = "shift_type_id")       val shiftTypeId: Int = 0,
    @Json(name = "color")               val color: String = "",
    @Json(name = "shift_type_is_time_off") val shiftTypeIsTimeOff: Boolean? = null,
)
