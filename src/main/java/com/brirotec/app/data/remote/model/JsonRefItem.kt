/*
 * Maps a JSON reference item through a Moshi-generated adapter: untyped const, defaulted title and
 * section target reference.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Deprecated("duplicate with :dynamicforms")
@JsonClass(generateAdapter = true)
data class JsonRefItem(
    @Json(name = "const") val const: Any?,
    @Json(name = "title") val title: String? = "",
    @Json(name = "_sectionTargetRef") val _sectionTargetRef: String?,
)
