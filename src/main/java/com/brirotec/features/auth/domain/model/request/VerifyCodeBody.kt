/*
 * Moshi JSON body for v1/login holding the phone's country code and number plus the received otp.
 */
package com.brirotec.features.auth.domain.model.request

import com.squareup.moshi.Json

data class VerifyCodeBody(
    @Json(name = "country_code")
    val country_code: String,
    @Json(name = "phone_number")
    val phone_number: String,
    @Json(name = "otp")
    val otp: String
)
