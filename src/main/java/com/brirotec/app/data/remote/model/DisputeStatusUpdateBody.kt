/*
 * Carries a status-update request whose fields Moshi writes under snake_case JSON keys; every
 * field except actionTimestamp has a default, so callers must always pass actionTimestamp, even as
 * null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class DisputeStatusUpdateBody(
    @Json(name = "attendance_id") var attendanceId: Int? = 0 ,
    @Json(name = "disputed_status") var disputedStatus: String? = "",
    @Json(name = "notes") var notes: String? = "",
    @Json(name = "requested_status") var requestedStatus: String? = "",
    @Json(name = "supporting_docs") var supportingDocs: List<String>? = listOf(),
    @Json(name = "working_type") var workingType: String? = "",
    @Json(name = "action_timestamp") val actionTimestamp: String?
)
