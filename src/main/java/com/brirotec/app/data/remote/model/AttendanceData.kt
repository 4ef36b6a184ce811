/*
 * Summarises one attendance entry decoded by Moshi. Type, id and created_at are non-null, while
 * agent, status, recap and project are nullable.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceData(
    @Json(name = "type")
    val type: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "agent_id")
    val agent_id: Int?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "created_at")
    val created_at: String,
    @Json(name = "attendance_recap")
    val attendance_recap: AttendanceRecap?,
    @Json(name = "project")
    val project: Submission?
)
