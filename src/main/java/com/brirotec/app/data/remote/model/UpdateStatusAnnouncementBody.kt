/*
 * Request body carrying one status string; Moshi generates its JSON adapter through codegen.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatusAnnouncementBody(
    @Json(name = "status")
    val status: String
)
