/*
 * Pairs a payment component's name with its scheme, read from the JSON "component_scheme" key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class PaymentComponent(
    val name : String,
    @Json(name = "component_scheme")
    val componentScheme: ComponentScheme
)
