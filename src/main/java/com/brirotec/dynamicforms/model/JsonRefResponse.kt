/*
 * Moshi reads the oneOf and anyOf option lists and a type string from JSON.
 */
package com.brirotec.dynamicforms.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys leave empty lists and an empty type, but an explicit JSON null gives null.
 */
@JsonClass(generateAdapter = true)
data class JsonRefResponse(
    @Json(name = "oneOf")
    var jsonRefOneOf: List<JsonRefItem>? = emptyList(),
    @Json(name = "anyOf")
    var jsonRefAnyOf: List<JsonRefItem>? = emptyList(),
    @Json(name = "type")
    val type: String? = ""
)
