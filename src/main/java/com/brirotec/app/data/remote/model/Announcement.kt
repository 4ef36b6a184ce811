/*
 * Moshi model wrapping a list of AnnouncementData together with limit, offset and total numbers.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With codegen, absent keys take the defaults shown, but an explicit JSON null still yields null,
 * and list items may be null.
 */
@JsonClass(generateAdapter = true)
data class Announcement(
    @Json(name = "data")
    val data: List<AnnouncementData?>? = emptyList(),
    @Json(name = "limit")
    val limit: Int? = 0,
    @Json(name = "offset")
    val offset: Int? = 0,
    @Json(name = "total")
    val total: Int? = 0
)
