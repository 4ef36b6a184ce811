/*
 * Pairs a required file URL with an optional thumbnail URL.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class FileUrl(
    @Json(name = "file_url") val fileUrl: String,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?
)
