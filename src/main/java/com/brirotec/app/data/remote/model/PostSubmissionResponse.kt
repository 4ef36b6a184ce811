/*
 * Moshi-mapped response describing a submission as returned: its id, agent, status string, stored
 * answers and record timestamps.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * rejectedReasonSchema is typed Any?, so it holds whichever JSON shape the server sends.
 */
data class PostSubmissionResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "agent_id")
    val agentId: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "rejected_reason_schema")
    val rejectedReasonSchema: Any?,
    @Json(name = "answer_schema")
    val answerSchema: Map<String, Any>,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "deleted_at")
    val deletedAt: String?,
)
