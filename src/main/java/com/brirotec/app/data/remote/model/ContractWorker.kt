/*
 * Models one contract record received from the remote API. Moshi maps each snake_case JSON key to
 * a camelCase property through a generated adapter. Every field except id is nullable, so absent
 * or null keys decode to null. The attached documents arrive as a nested list of FileContract
 * entries.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter at compile time. Because id is a non-null Int, a payload that
 * omits id or sends null for it fails to decode with an exception rather than yielding an object.
 */
@JsonClass(generateAdapter = true)
data class ContractWorker(
    @Json(name = "agent_id") val agentId: Int?,
    @Json(name = "approved_at") val approvedAt: String?,
    @Json(name = "approved_by") val approvedBy: String?,
    @Json(name = "batch_id") val batchId: Int?,
    @Json(name = "batch_name") val batchName: String?,
    @Json(name = "contract_type") val contractType: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "created_by") val createdBy: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "document_type") val documentType: String?,
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "entity") val entity: String?,
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "number") val number: String?,
    @Json(name = "proof_uploaded_at") val proofUploadedAt: String?,
    @Json(name = "proof_uploaded_by") val proofUploadedBy: String?,
    @Json(name = "signed_at") val signedAt: String?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "submitted_at") val submittedAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "reject_reason") val rejectReason: String?,
    @Json(name = "files") val files: List<FileContract>?
) {
    companion object {
        /**
         * Returns a new, fully populated instance in which every field is a non-null placeholder
         * and the files list is empty, so code reading it never meets a null. Two calls produce
         * equal values under data class equality.
         */
        fun createDummyData() = ContractWorker(
            agentId = 0,
            approvedAt = "2022-12-19T16:27:25.091Z",
            approvedBy = "user@example.com",
            batchId = 0,
            batchName = "",
            contractType = "pkwt",
            createdAt = "2022-12-19T16:27:25.091Z",
            createdBy = "user@example.com",
            deletedAt = "2022-12-19T16:27:25.091Z",
            documentType = "",
            endDate = "2022-12-19",
            entity = "",
            id = 0,
            name = "",
            number = "",
            proofUploadedAt = "2022-12-19T16:27:25.091Z",
            proofUploadedBy = "",
            signedAt = "2022-12-19T16:27:25.091Z",
            startDate = "2022-12-19",
            status = "",
            submittedAt = "2022-12-19T16:27:25.091Z",
            updatedAt = "2022-12-19T16:27:25.091Z",
            rejectReason = "",
            files = listOf()
        )
    }
}
