/*
 * Holds a verified account with its token, refresh token and expiry string, as read from JSON.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Marked deprecated, so Kotlin callers get a compile warning; every field here is non-null.
 */
@Deprecated(message = "duplicate with :features:auth:domain")
data class VerifyCodeResponse(
    @Json(name = "user")
    val user: Account,
    @Json(name = "token")
    val token: String,
    @Json(name = "refresh_token")
    val refresh_token: String,
    @Json(name = "expired_at")
    val expired_at: String,
)
