package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Training material of a project: a video, a photo and a description.
 */
data class Training(
    @Json(name = "id") val id: Int,
    @Json(name = "project_id") val projectId: Int,
    @Json(name = "video_url") val videoUrl: String?,
    @Json(name = "photo_url") val photoUrl: String,
    @Json(name = "description") val description: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?
)
