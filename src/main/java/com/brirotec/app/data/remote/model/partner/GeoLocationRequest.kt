/*
 * Serializes a geo location as a list of coordinates plus a type string, both optional and null by
 * default.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoLocationRequest(
    @Json(name = "coordinates") val coordinates: List<Double>? = null,
    @Json(name = "type") val type: String? = null,
)
