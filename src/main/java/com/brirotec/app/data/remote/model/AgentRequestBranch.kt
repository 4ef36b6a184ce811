/*
 * Moshi model of a request body; each Kotlin property is bound to a snake_case JSON key through
 * @Json, and the object is built directly in Kotlin.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Seven properties have no default and must be passed; only leavePolicyId and date may be left out
 * and become null, which Moshi omits when writing unless serializeNulls is set.
 */
data class AgentRequestBranch(
    @Json(name = "type") val type: String,
    @Json(name = "attendance_id") val attendanceId: Int?,
    @Json(name = "period") val period: List<String>,
    @Json(name = "overtime_minutes") val overtimeMinutes: Int?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "supporting_doc_link") val supportingDocLink: List<String>,
    @Json(name = "leave_policy_id") val leavePolicyId: Int? = null,
    @Json(name = "date") val date: String? = null,
    @Json(name = "action_timestamp") val actionTimestamp: String
)
