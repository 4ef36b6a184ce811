/*
 * Carries the detailed form of one attendance entry, decoded by Moshi. createdAt and ableToDispute
 * are read from the snake_case keys created_at and able_to_dispute. A companion factory builds
 * instances from defaults.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AttendanceDataDetail(
    @Json(name = "type")
    val type: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "agent_id")
    val agent_id: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "attendance")
    val attendance: Attendance?,
    @Json(name = "project")
    val project: SubmissionDetail?,
    @Json(name = "able_to_dispute")
    val ableToDispute: Boolean? = true
) {
    companion object {
        /**
         * ableToDispute defaults to null here, unlike the constructor default of true, so a dummy
         * built without it has no flag instead of true. The return line moves the named arguments
         * back into constructor order.
         */
        fun provideDummy(
            id: Int = 0,
            attendance: Attendance? = Attendance.provideDummy(),
            type: Int = 0,
            createdAt: String = "",
            agent_id: Int = 0,
            ableToDispute: Boolean? = null,
            status: String = "",
            project: SubmissionDetail? = SubmissionDetail.provideDummy(),
        ): AttendanceDataDetail {
            return AttendanceDataDetail(type, id, agent_id, status, createdAt, attendance, project, ableToDispute)
        }
    }
}
