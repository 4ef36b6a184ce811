package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Upload session opened by GET v1/sessions/generate; later uploads and the business request carry
 * it as session_id.
 */
data class SessionId(
    @Json(name = "session_id") val sessionId: String
)
