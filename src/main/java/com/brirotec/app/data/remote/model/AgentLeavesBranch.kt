/*
 * Maps a leave record to and from JSON through Moshi, pairing lists of period strings and document
 * links with a leave time type and an action timestamp.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Period, the link list, leave time type and action timestamp are non-null. Only leavePolicyId has
 * a default, so it is the only argument a constructor call may omit.
 */
data class AgentLeavesBranch(
    @Json(name = "period") val period: List<String>,
    @Json(name = "reason") val reason: String?,
    @Json(name = "supporting_doc_link") val supportingDocLink: List<String>,
    @Json(name = "leave_policy_id") val leavePolicyId: Int? = null,
    @Json(name = "leave_time_type") val leaveTimeType: String,
    @Json(name = "start_time") val startTime: String?,
    @Json(name = "end_time") val endTime: String?,
    @Json(name = "action_timestamp") val actionTimestamp: String
)
