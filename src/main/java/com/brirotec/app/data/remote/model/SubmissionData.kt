/*
 * Holds one submission record as decoded from a JSON response by Moshi, with each property bound
 * to its snake_case key through @Json, plus a companion factory that builds instances from
 * defaults. Data flows one way, from the JSON key into the matching constructor parameter, and
 * nothing here changes it after construction.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only type, period, supportingDocLink, agentId, branchId, status, id and createdAt are declared
 * non-null, so code reading any of the other properties must handle null. Being a data class,
 * equality, hashCode and copy cover all 30 constructor properties, including both lists.
 */
data class SubmissionData(
    @Json(name = "request_id")
    val requestId: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "type")
    val type: String,

    @Json(name = "period")
    val period: List<String>,

    @Json(name = "notes")
    val notes: String?,

    @Json(name = "supporting_doc_link")
    val supportingDocLink: List<String>,

    @Json(name = "overtime_minutes")
    val overtimeMinutes: Int?,

    @Json(name = "agent_id")
    val agentId: Int,

    @Json(name = "branch_id")
    val branchId: Int,

    @Json(name = "status")
    val status: String,

    @Json(name = "id")
    val id: Int,

    @Json(name = "created_at")
    val createdAt: String,

    @Json(name = "updated_at")
    val updatedAt: String?,

    @Json(name = "agent_name")
    val agentName: String?,

    @Json(name = "approved_by_name")
    val approvedByName: String?,

    @Json(name = "approved_by_email")
    val approvedByEmail: String?,

    @Json(name = "approved_at")
    val approvedAt: String?,

    @Json(name = "approval_type")
    val approvalType: String?,

    @Json(name = "client_notes")
    val clientNotes: String?,

    @Json(name = "expired_at")
    val expiredAt: String?,

    @Json(name = "revised_at")
    val revisedAt: String?,

    @Json(name = "validated_at")
    val validatedAt: String?,

    @Json(name = "attendance_id")
    val attendanceId: Int?,

    @Json(name = "created_by")
    val createdBy: String?,

    @Json(name = "leave_policy_id")
    val leavePolicyId: Int?,

    @Json(name = "leave_policy_name")
    val leavePolicyName: String?,

    @Json(name = "attendances")
    val attendances: List<AttendancesDetail>?,

    @Json(name = "leave_time_type")
    val leaveTimeType: String?,

    @Json(name = "start_time")
    val startTime: String?,

    @Json(name = "end_time")
    val endTime: String?,
) {

    // The companion keeps no state and only hosts the factory below.
    companion object {

        /**
         * Every parameter has a default: non-null strings get "", non-null ints get 0, lists get a
         * fresh empty mutable list and the rest get null, except attendanceId, which defaults to 0
         * although the property allows null. For example, provideDummy(status = "x") yields id 0,
         * an empty period and a null title. The lists are passed into the instance without
         * copying, so changing one afterwards also changes what the instance holds. Arguments are
         * passed by name, so their order here need not match the constructor.
         */
        fun provideDummy(
            expiredAt: String? = null,
            type: String = "",
            validatedAt: String? = null,
            clientNotes: String? = null,
            status: String = "",
            createdAt: String = "",
            id: Int = 0,
            agentId: Int = 0,
            period: MutableList<String> = mutableListOf(),
            notes: String? = null,
            createdBy: String? = null,
            attendances: MutableList<AttendancesDetail>? = null,
            approvalType: String? = null,
            supportingDocLink: MutableList<String> = mutableListOf(),
            leavePolicyName: String? = null,
            requestId: String? = null,
            overtimeMinutes: Int? = null,
            leavePolicyId: Int? = null,
            attendanceId: Int = 0,
            approvedByName: String? = null,
            approvedByEmail: String? = null,
            agentName: String? = null,
            branchId: Int = 0,
            approvedAt: String? = null,
            revisedAt: String? = null,
            updatedAt: String? = null,
            title: String? = null,
            leaveTimeType: String? = null,
            startTime: String? = null,
            endTime: String? = null,
        ) = SubmissionData(
            expiredAt = expiredAt,
            type = type,
            validatedAt = validatedAt,
            clientNotes = clientNotes,
            status = status,
            createdAt = createdAt,
            id = id,
            agentId = agentId,
            period = period,
            notes = notes,
            createdBy = createdBy,
            attendances = attendances,
            approvalType = approvalType,
            supportingDocLink = supportingDocLink,
            leavePolicyName = leavePolicyName,
            requestId = requestId,
            overtimeMinutes = overtimeMinutes,
            leavePolicyId = leavePolicyId,
            attendanceId = attendanceId,
            approvedByName = approvedByName,
            approvedByEmail = approvedByEmail,
            agentName = agentName,
            branchId = branchId,
            approvedAt = approvedAt,
            revisedAt = revisedAt,
            updatedAt = updatedAt,
            title = title,
            leaveTimeType = leaveTimeType,
            startTime = startTime,
            endTime = endTime,
        )
    }
}
