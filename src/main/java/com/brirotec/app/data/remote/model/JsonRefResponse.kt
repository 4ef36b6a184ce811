/*
 * Holds the oneOf and anyOf alternatives and the type of a JSON schema reference, read through a
 * Moshi-generated adapter that maps those keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Deprecated("duplicate with :dynamicforms")
@JsonClass(generateAdapter = true)
data class JsonRefResponse(
    @Json(name = "oneOf")
    var jsonRefOneOf: List<JsonRefItem>? = emptyList(),

    @Json(name = "anyOf")
    var jsonRefAnyOf: List<JsonRefItem>? = emptyList(),

    @Json(name = "type")
    val type: String? = ""
)
