/*
 * Submission file returned by the server: its id, owning submission, name and URL, read from
 * snake_case JSON keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class UpdateSubmissionFileResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "agent_submission_id") val agentSubmissionId: Int,
    @Json(name = "file_name") val fileName: String,
    @Json(name = "url") val url: String,
)
