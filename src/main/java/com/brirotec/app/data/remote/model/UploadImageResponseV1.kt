/*
 * Holds the JSON reply for an uploaded image, with each property read from its snake_case key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Unlike UploadFileInfo, only agentSubmissionId may be null here, and fileSize is an Int.
 */
data class UploadImageResponseV1(
    @Json(name = "id")
    val id: Int,
    @Json(name = "file_name")
    val fileName: String,
    @Json(name = "file_size")
    val fileSize: Int,
    @Json(name = "mime_type")
    val mimeType: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "agent_submission_id")
    val agentSubmissionId: Int?
)
