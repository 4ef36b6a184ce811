/*
 * Describes one attendance record as decoded from JSON: check-in and check-out times, positions
 * and selfie URLs, plus ids, status and timestamps. Every field is nullable but has a default, so
 * a key missing from the JSON becomes 0, an empty string or an empty position object, while a key
 * sent as explicit null stays null.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a dedicated adapter for this class, which applies the constructor defaults when
 * keys are absent.
 */
@JsonClass(generateAdapter = true)
data class CreatePartnerAttendanceResponse(
    @Json(name = "agent_id") val agentId: Int? = 0,
    @Json(name = "approved_at") val approvedAt: String? = "",
    @Json(name = "checkin_at") val checkinAt: String? = "",
    @Json(name = "checkin_position") val checkinPositionResponse: CheckinPositionResponse? = CheckinPositionResponse(),
    @Json(name = "checkin_selfie_url") val checkinSelfieUrl: String? = "",
    @Json(name = "checkout_at") val checkoutAt: String? = "",
    @Json(name = "checkout_position") val checkoutPositionResponse: CheckoutPositionResponse? = CheckoutPositionResponse(),
    @Json(name = "checkout_selfie_url") val checkoutSelfieUrl: String? = "",
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "deleted_at") val deletedAt: String? = "",
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "partner_id") val partnerId: Int? = 0,
    @Json(name = "status") val status: String? = "",
    @Json(name = "updated_at") val updatedAt: String? = ""
)
