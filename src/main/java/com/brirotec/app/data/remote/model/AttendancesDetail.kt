/*
 * Describes one attendance entry with its agent request, date and period, parsed by Moshi with
 * every field nullable. A companion factory builds instances from default arguments.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendancesDetail(
    @Json(name = "attendance_id") val attendanceId: Int?,
    @Json(name = "agent_request_id") val agentRequestId: Int?,
    @Json(name = "is_active") val isActive: Boolean?,
    @Json(name = "id") val id: Int?,
    @Json(name = "attendance_date") val attendanceDate: String?,
    @Json(name = "period") val period: List<String>?,
    @Json(name = "agent_request_status") val agentRequestStatus: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
) {
    companion object {
        /**
         * Every argument has a default, so callers set only the fields they care about. id and
         * createdAt take non-null parameters, so an instance built here never has them null, while
         * every other field defaults to null.
         */
        fun provideDummy(
            attendanceId: Int? = null,
            updatedAt: String? = null,
            period: List<String>? = null,
            id: Int = 0,
            createdAt: String = "",
            attendanceDate: String? = null,
            agentRequestId: Int? = null,
            agentRequestStatus: String? = null,
            isActive: Boolean? = null,
        ): AttendancesDetail {
            // Passes each argument by name, so reordering the constructor's parameters cannot
            // silently swap same-typed fields.
            return AttendancesDetail(
                attendanceId = attendanceId,
                agentRequestId = agentRequestId,
                isActive = isActive,
                id = id,
                attendanceDate = attendanceDate,
                period = period,
                agentRequestStatus = agentRequestStatus,
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        }
    }
}
