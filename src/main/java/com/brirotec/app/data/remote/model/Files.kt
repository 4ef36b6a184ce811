/*
 * Maps a file attached to an announcement topic from JSON.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field is nullable and has a default: a missing key takes the default, but an explicit JSON
 * null stays null.
 */
@JsonClass(generateAdapter = true)
data class Files(

    @Json(name = "announcement_topic_id") val announcementTopicId: Int? = 0,
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "file_url") val fileUrl: String? = "",
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "mime_type") val mimeType: String? = "",
    @Json(name = "order") val order: Int? = 0,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = ""

)
