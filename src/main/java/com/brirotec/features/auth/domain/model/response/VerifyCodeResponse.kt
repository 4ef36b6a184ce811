/*
 * Holds the reply to OTP verification: the signed-in account, access and refresh tokens, and an
 * expiry kept as an unparsed string.
 */
package com.brirotec.features.auth.domain.model.response

import com.brirotec.shared.drivers.model.Account
import com.squareup.moshi.Json

data class VerifyCodeResponse(
    @Json(name = "user") val user: Account,
    @Json(name = "token") val token: String,
    @Json(name = "refresh_token") val refresh_token: String,
    @Json(name = "expired_at") val expired_at: String,
) {
    companion object {
        /**
         * Builds an instance with default values, so callers pass only the fields they care about.
         */
        fun provideDummy(
            user: Account = Account(),
            token: String = "",
            refresh_token: String = "",
            expired_at: String = "",
        ) = VerifyCodeResponse(user, token, refresh_token, expired_at)
    }
}
