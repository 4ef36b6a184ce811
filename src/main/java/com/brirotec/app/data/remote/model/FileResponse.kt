/*
 * Wraps a status, a message and a FileUrl payload read from the data key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class FileResponse(
    @Json(name = "status")  val status: String,
    @Json(name = "message")  val message: String,
    @Json(name = "data")  val data: FileUrl
)
