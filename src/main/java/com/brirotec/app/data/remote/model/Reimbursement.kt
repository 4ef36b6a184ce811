/*
 * Holds one reimbursement request as the remote API returns it, mapping each snake_case JSON key
 * to a same-named property through Moshi's @Json. Its documents list nests ReimbursementPhoto
 * entries, and ReimbursementPostResponse carries a whole record beside a message.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * From created_at onward the fields record who created, updated, reviewed, approved or rejected
 * the request and when; only created_by is non-nullable, and every timestamp stays a raw string
 * rather than a parsed date.
 */
data class Reimbursement(
    @Json(name = "request_id") val request_id: String,
    @Json(name = "client_id") val client_id: Int,
    @Json(name = "agent_id") val agent_id: Int,
    @Json(name = "notes") val notes: String,
    @Json(name = "reject_reason") val reject_reason: String?,
    @Json(name = "amount") val amount: Long,
    @Json(name = "documents") val documents: List<ReimbursementPhoto>,
    @Json(name = "status") val status: String,
    @Json(name = "id") val id: Int,
    @Json(name = "created_at") val created_at: String?,
    @Json(name = "created_by") val created_by: Int,
    @Json(name = "created_by_email") val created_by_email: String?,
    @Json(name = "created_by_name") val created_by_name: String?,
    @Json(name = "updated_at") val updated_at: String?,
    @Json(name = "updated_by") val updated_by: Int?,
    @Json(name = "updated_by_email") val updated_by_email: String?,
    @Json(name = "reviewed_at") val reviewed_at: String?,
    @Json(name = "reviewed_by") val reviewed_by: Int?,
    @Json(name = "reviewed_by_email") val reviewed_by_email: String?,
    @Json(name = "approved_at") val approved_at: String?,
    @Json(name = "approved_by") val approved_by: String?,
    @Json(name = "approved_by_email") val approved_by_email: String?,
    @Json(name = "rejected_at") val rejected_at: String?,
    @Json(name = "rejected_by") val rejected_by: Int?,
    @Json(name = "rejected_by_email") val rejected_by_email: String?
)
