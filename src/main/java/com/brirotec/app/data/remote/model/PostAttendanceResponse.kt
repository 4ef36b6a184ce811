/*
 * Models the reply to an attendance post, binding each property through Moshi's @Json to its
 * snake_case key, so renaming a Kotlin property leaves the JSON key unchanged.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only id, branch_id, agent_id and created_at are non-nullable; every other field, including the
 * check-in and check-out positions kept as lists of doubles, is declared nullable and may hold
 * null.
 */
data class PostAttendanceResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "branch_id") val branch_id: Int,
    @Json(name = "agent_id") val agent_id: Int,
    @Json(name = "branch_shift_id") val branch_shift_id: Int?,
    @Json(name = "checkin_at") val checkin_at: String?,
    @Json(name = "checkout_at") val checkout_at: String?,
    @Json(name = "checkin_position") val checkin_position: List<Double>?,
    @Json(name = "checkout_position") val checkout_position: List<Double>?,
    @Json(name = "status") val status: String?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "approved_by") val approved_by: String?,
    @Json(name = "approved_at") val approved_at: String?,
    @Json(name = "checkin_selfie_url") val checkin_selfie_url: String?,
    @Json(name = "checkout_selfie_url") val checkout_selfie_url: String?,
    @Json(name = "created_at") val created_at: String,
    @Json(name = "updated_at") val updated_at: String?,
    @Json(name = "validation_status") val validation_status: String?
)
