/*
 * Moshi-mapped body for a partner location update, with three non-null fields, one of which nests
 * a GeoLocationRequest under the geo_location key.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePartnerLocationRequest(
    @Json(name = "address")
    val address: String,
    @Json(name = "geo_location")
    val geoLocationRequest: GeoLocationRequest,
    @Json(name = "reason")
    val reason: String
)
