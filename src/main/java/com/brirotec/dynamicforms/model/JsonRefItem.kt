/*
 * Moshi reads one JSON option into a const value, a title and a target section reference.
 */
package com.brirotec.dynamicforms.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing title key leaves an empty string.
 */
@JsonClass(generateAdapter = true)
data class JsonRefItem(
    @Json(name = "const")
    val const: Any?,
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "_sectionTargetRef")
    val _sectionTargetRef: String?,
)
