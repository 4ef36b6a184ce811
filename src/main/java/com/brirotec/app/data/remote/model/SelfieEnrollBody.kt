/*
 * Moshi request body pairing a selfie image URL with an optional session id.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class SelfieEnrollBody(
    @Json(name = "selfie_image_url") val selfieImageUrl: String,
    @Json(name = "session_id") val sessionId: String?,
)
