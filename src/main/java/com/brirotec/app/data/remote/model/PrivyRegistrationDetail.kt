/*
 * Maps four snake_case JSON keys onto a class with a Moshi adapter generated at compile time;
 * every field, and each entry of the reject-reason list, may be null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivyRegistrationDetail(
    @Json(name = "privy_id")
    val privyId: String?,
    @Json(name = "privy_reject_reason")
    val privyRejectReason: List<String?>?,
    @Json(name = "privy_status")
    val privyStatus: String?,
    @Json(name = "registration_webview_url")
    val registrationWebviewUrl: String?,
)
