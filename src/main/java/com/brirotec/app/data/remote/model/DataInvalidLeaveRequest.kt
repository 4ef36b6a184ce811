/*
 * Describes a leave or overtime request record decoded from JSON with Moshi, where each annotation
 * maps a snake_case key to its camelCase property. Every property is nullable, so absent or null
 * keys decode to null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Timestamps stay raw strings with no date parsing, and period and supportingDocLink arrive as
 * string lists.
 */
data class DataInvalidLeaveRequest(
    @Json(name = "agent_id")
    val agentId: Int?,
    @Json(name = "approval_type")
    val approvalType: String?,
    @Json(name = "branch_id")
    val branchId: Int?,
    @Json(name = "client_notes")
    val clientNotes: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "created_by")
    val createdBy: String?,
    @Json(name = "expired_at")
    val expiredAt: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "notes")
    val notes: String?,
    @Json(name = "overtime_minutes")
    val overtimeMinutes: Int?,
    @Json(name = "period")
    val period: List<String>?,
    @Json(name = "request_id")
    val requestId: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "supporting_doc_link")
    val supportingDocLink: List<String>?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "updated_at")
    val updatedAt: String?
)
