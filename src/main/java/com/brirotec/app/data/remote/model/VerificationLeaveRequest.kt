package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Response DTO for leave request verification.
 */
data class VerificationLeaveRequest(
    @Json(name = "detail") val detail: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "payload") val payload: PayloadLeaveRequest?,
)
