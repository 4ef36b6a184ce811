/*
 * Forwards attendance, overtime and dispute calls to AttendanceServices and returns the service
 * result to the caller. Three methods do more than forward. getOvertimeAvailability rejects a call
 * that has neither key, getAttendances fixes the extra query arguments, and
 * postRequestAttendanceStatus builds the request body from plain values.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.domain.AttendanceServices
import com.brirotec.app.data.remote.model.AttendanceBody
import com.brirotec.app.data.remote.model.AttendanceDisputeStatusReasons
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.DisputeStatusUpdateBody
import com.brirotec.app.data.remote.model.DoubleOvertimeStatus
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.RequestAttendanceBody
import com.brirotec.app.presentation.page.history.attendance.AttendanceStatus
import retrofit2.Response

class AttendanceRepository constructor(private val attendanceService: AttendanceServices) {
    suspend fun getOvertimeAvailability(
        attendanceId: Int? = null,
        date: String? = null
    ): Response<DoubleOvertimeStatus> {
        // At least one key must be given: an attendance id or a date string, so a day with no
        // attendance record can still be queried by date. When both are null,
        // UnsupportedOperationException is thrown before any request is made.
        if (attendanceId == null && date == null) throw UnsupportedOperationException("one of attendanceId or date should not be null")
        return attendanceService.getOverTimeAvailability(attendanceId, date)
    }
    suspend fun postAttendance(attendance: PostAttendanceBody, sessionId: String? = null) = attendanceService.postAttendances(attendance, sessionId)
    /**
     * Only the period comes from the caller; the other four arguments are always null, null, true
     * and true.
     */
    suspend fun getAttendances(periode: String) = attendanceService.getAttendances(periode, null, null, true, true)
    suspend fun getAttendanceDetail(id: Int, type: Int) = attendanceService.getAttendancesDetail(id, type)
    suspend fun getAttendancePeriod(number_of_month: Int) = attendanceService.getAttendancePeriod(number_of_month)

    /**
     * Level ERROR makes any remaining call fail to compile. The replacement is
     * getOvertimeAvailability, which also accepts a date when there is no attendance id.
     */
    @Deprecated(message = "since v2.10 BE team introduce a new api to get availability of the overtime"+
            "this api specifically created to handle new use case (overtime in day off)"+
            "because in day off attendanceId is null, so we cannot use the old api",
    level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("getOvertimeAvailability()", "com.brirotec.app.data.repository"))
    suspend fun getDoubleOvertimeStatus(attendanceId: Int) = attendanceService.getDoubleOvertimeStatus(attendanceId)
    suspend fun postRequestAttendance(requestAttendanceBody: RequestAttendanceBody) = attendanceService.postRequestAttendance(requestAttendanceBody)
    /**
     * Builds a RequestAttendanceBody around an AttendanceBody from provideDummy that sets only the
     * attendance id and status, with null as the second argument. The status is the enum
     * constant's name in lower case, with no other mapping.
     */
    suspend fun postRequestAttendanceStatus(supportingDocLinks: List<String>, notes: String, attendanceId: Int, attendanceStatus: AttendanceStatus)
        = attendanceService.postRequestAttendanceStatus(RequestAttendanceBody(AttendanceBody.provideDummy(attendance_id = attendanceId,
        status = attendanceStatus.name.lowercase()), null, notes = notes, supporting_doc_links = supportingDocLinks))
    suspend fun getAttendanceDisputeStatus(attendanceId: Int) = attendanceService.getAttendanceDisputeStatus(attendanceId)
    suspend fun getAttendanceDisputeReason(
        isOffDay: Boolean
    ) : Response<List<AttendanceDisputeStatusReasons>> = attendanceService.getAttendanceDisputeReason(isOffDay)

    suspend fun getAttendanceDispute(filter : String) = attendanceService.getAttendanceDisputes(filter)
    suspend fun getAttendanceDisputeDetail(disputeId: String) = attendanceService.getAttendanceDisputeDetail(disputeId)
    suspend fun putDisputeStatusDetail(disputeId: String, attendanceId: String, body: DisputeStatusUpdateBody): Response<DisputeStatusResponse> = attendanceService.putDisputeStatusDetail(disputeId, attendanceId, body)
}
