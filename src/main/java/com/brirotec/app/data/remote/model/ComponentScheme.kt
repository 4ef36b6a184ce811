/*
 * A Moshi-mapped calculation component in which only calculatedValue declares an explicit JSON
 * name.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class ComponentScheme(
    val type: String,
    val value : Double,
    val source: String?,
    val addOrSub: String,
    @Json(name = "calculated_value")
    val calculatedValue: Double?
)
