/*
 * Holds an image's MIME type, file URL and thumbnail URL, each nullable in the JSON.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

data class SkuImage(
    @Json(name = "mime_type")
    val mimeType: String?,
    @Json(name = "file_url")
    val fileUrl: String?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?
)
