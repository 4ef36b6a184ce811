/*
 * Request body linking a file to an agent submission, sent as agent_submission_id.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class UpdateSubmissionFileBody(
    @Json(name = "agent_submission_id")
    val agentSubmissionId: Int
)
