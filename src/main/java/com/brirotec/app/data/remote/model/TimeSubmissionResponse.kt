package com.brirotec.app.data.remote.model

/**
 * Answer to a time submission: the agent submission it created or updated.
 */
data class TimeSubmissionResponse(
    val id: Int?,
    val agent_submission_id: Int?,
    val status: String?,
    val file_id: Int? = null
)
