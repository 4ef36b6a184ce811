/*
 * Uses the same JSON keys as FileContract but has no ids or creation time, and every field is
 * nullable.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileContractBody(
    @Json(name = "mime_type")  val mimeType: String?,
    @Json(name = "file_url")  val fileUrl: String?,
    @Json(name = "order_number" ) val orderNumber: Int?,
    @Json(name = "thumb_url")  val thumbUrl: String?
)
