/*
 * Moshi-mapped pair of rejection texts read from the "reason" and "additional_reason" JSON keys,
 * with a factory that builds an instance from defaults.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class RejectedAll(
    @Json(name = "reason")
    val reason: String,
    @Json(name = "additional_reason")
    val additionalReason: String
) {
    companion object {
        /**
         * Both arguments default to empty strings, so a bare call yields an instance with no
         * reason text.
         */
        fun provideDummy(
            reason: String = "",
            additionalReason: String = ""
        ): RejectedAll {
            return RejectedAll(
                reason = reason,
                additionalReason = additionalReason
            )
        }
    }
}
