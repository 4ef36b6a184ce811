/*
 * Holds the fields of a partner location record that come back when a partner location is updated,
 * read from JSON by Moshi. Each property maps one snake_case JSON key to a camelCase Kotlin name
 * through its Json annotation. Timestamps and approval fields stay raw strings, and identifiers
 * and the geofence radius are integers.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter when the code is built. A missing key keeps its default of empty
 * string or zero, but an explicit JSON null still gives null, so callers must handle both cases.
 */
@JsonClass(generateAdapter = true)
data class UpdatePartnerLocationResponse(
    @Json(name = "address")
    val address: String? = "",
    @Json(name = "approval_note")
    val approvalNote: String? = "",
    @Json(name = "approval_status")
    val approvalStatus: String? = "",
    @Json(name = "assigned_agent_id")
    val assignedAgentId: Int? = 0,
    @Json(name = "assigned_team_leader_id")
    val assignedTeamLeaderId: Int? = 0,
    @Json(name = "channel_type")
    val channelType: String? = "",
    @Json(name = "client_id")
    val clientId: Int? = 0,
    @Json(name = "created_at")
    val createdAt: String? = "",
    @Json(name = "created_by")
    val createdBy: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "district_id")
    val districtId: Int? = 0,
    @Json(name = "external_id")
    val externalId: String? = "",
    @Json(name = "geofence_radius")
    val geofenceRadius: Int? = 0,
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "location_url")
    val locationUrl: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "pic_email")
    val picEmail: String? = "",
    @Json(name = "pic_name")
    val picName: String? = "",
    @Json(name = "pic_phone_number")
    val picPhoneNumber: String? = "",
    @Json(name = "pic_whatsapp_number")
    val picWhatsappNumber: String? = "",
    @Json(name = "stage")
    val stage: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "submit_approval_at")
    val submitApprovalAt: String? = "",
    @Json(name = "submit_approval_by")
    val submitApprovalBy: String? = "",
    @Json(name = "updated_at")
    val updatedAt: String? = "",
    @Json(name = "updated_by")
    val updatedBy: String? = ""
)
