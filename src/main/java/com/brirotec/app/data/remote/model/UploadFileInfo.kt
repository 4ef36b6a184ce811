/*
 * Holds the metadata of an uploaded file as parsed from JSON, with each property read from its
 * snake_case key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a null value under any key is accepted.
 */
data class UploadFileInfo(
    @Json(name = "file_name")
    val fileName: String?,

    @Json(name = "file_size")
    val fileSize: Long?,

    @Json(name = "mime_type")
    val mimeType: String?,

    @Json(name = "url")
    val url: String?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "agent_submission_id")
    val agentSubmissionId: Int?
)
