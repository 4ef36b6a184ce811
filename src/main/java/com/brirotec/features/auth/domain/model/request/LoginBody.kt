/*
 * Moshi JSON body for v1/otp carrying the phone's country code and number.
 */
package com.brirotec.features.auth.domain.model.request

import com.squareup.moshi.Json

data class LoginBody(
    @Json(name = "country_code")
    val country_code: String,
    @Json(name = "phone_number")
    val phone_number: String,
)
