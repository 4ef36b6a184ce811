/*
 * Describes the JSON body of a partner attendance request, which a Moshi-generated adapter
 * serializes. Only partnerId and requestType are non-null.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No parameter has a default, so every argument must be passed, even when it is null.
 */
@JsonClass(generateAdapter = true)
data class CreatePartnerAttendanceRequest(
    @Json(name = "partner_id") val partnerId: Int,
    @Json(name = "partner_attendance_id") val partnerAttendanceId: Int?,
    @Json(name = "partner_update_request_id") val partnerUpdateRequestId: Int?,
    @Json(name = "request_type") val requestType: String,
    @Json(name = "geo_location") val geoLocationRequest: GeoLocationRequest?,
    @Json(name = "selfie_url") val selfieUrl: String?,
)
