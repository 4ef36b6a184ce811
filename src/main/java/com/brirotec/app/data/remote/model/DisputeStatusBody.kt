/*
 * Dispute request body sent as JSON through Moshi, with annotations giving the wire keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * The attendance id, notes, requested status and document list are non-null and must be supplied.
 * The other fields may be null.
 */
data class DisputeStatusBody(
    @Json(name = "attendance_id") val attendanceId: Int,
    @Json(name = "notes") val notes: String,
    @Json(name = "requested_status") val requestedStatus: String,
    @Json(name = "disputed_status") val disputedStatus: String?,
    @Json(name = "supporting_docs") val supportingDocs: List<String>,
    @Json(name = "swapped_agent_id") val swappedAgentId: String?,
    @Json(name = "swapped_agent_name") val swappedAgentName: String?,
    @Json(name = "working_type") val workingType: String?,
    @Json(name = "action_timestamp") val actionTimestamp: String?,
)
