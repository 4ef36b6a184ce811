/*
 * Carries a check-out position as JSON coordinates and a type tag. Missing fields fall back to an
 * empty list and an empty string.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutPositionResponse(
    @Json(name = "coordinates") val coordinates: List<Double>? = emptyList(),
    @Json(name = "type") val type: String? = "",
)
