/*
 * Describes one targeting condition from JSON: an attribute, an operator and a list of values.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only to absent keys; value elements are untyped, so JSON numbers arrive as
 * Double.
 */
@JsonClass(generateAdapter = true)
data class Target(
    @Json(name = "attribute") val attribute: String? = "",
    @Json(name = "operator") val operator: String? = "",
    @Json(name = "value") val value: List<Any>? = listOf()
)
