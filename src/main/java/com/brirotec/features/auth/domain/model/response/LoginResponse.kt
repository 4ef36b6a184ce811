/*
 * Holds the server's reply to an OTP send request, mapped from snake_case JSON by Moshi and made
 * Parcelable; both timestamps stay as unparsed strings.
 */
package com.brirotec.features.auth.domain.model.response

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResponse(
    @Json(name = "phone_number") val phone_number: String,
    @Json(name = "is_sending_otp_success") val is_sending_otp_success: Boolean,
    @Json(name = "expired_at") val expired_at: String,
    @Json(name = "created_at") val created_at: String
) : Parcelable
