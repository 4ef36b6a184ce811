/*
 * Holds a label that Moshi reads from the JSON keys "en" and "id"; a missing key leaves an empty
 * string.
 */
package com.brirotec.app.data.remote.model.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemEnumLabel(
    @Json(name = "en") val en: String = "",
    @Json(name = "id") val id: String = ""
)
