/*
 * Hands attendance-dispute requests straight to the repositories. Creating a dispute goes through
 * BranchRepository, while reading its status, listing reasons and updating a dispute go through
 * AttendanceRepository. Every call is a suspend function that returns the raw Retrofit Response,
 * so callers must run it in a coroutine and check success and a possibly null body themselves.
 */
package com.brirotec.app.presentation.page.attendance_report

import com.brirotec.app.data.remote.model.AttendanceDisputeStatus
import com.brirotec.app.data.remote.model.AttendanceDisputeStatusReasons
import com.brirotec.app.data.remote.model.DisputeStatusBody
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.DisputeStatusUpdateBody
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.BranchRepository

import retrofit2.Response

class AttendanceReportUseCase(
    private val branchRepository: BranchRepository,
    private val attendanceRepository: AttendanceRepository
) {

    suspend fun postDisputeStatus(disputeStatusBody: DisputeStatusBody): Response<DisputeStatusResponse> {
        return branchRepository.postDisputeStatus(disputeStatusBody)
    }

    suspend fun getAttendanceDisputeStatus(attendanceId: Int): Response<AttendanceDisputeStatus> {
        return attendanceRepository.getAttendanceDisputeStatus(attendanceId)
    }

    /**
     * The isOffDay flag selects which set of reasons the repository requests.
     */
    suspend fun getAttendanceDisputeReason(isOffDay: Boolean): Response<List<AttendanceDisputeStatusReasons>> {
        return attendanceRepository.getAttendanceDisputeReason(isOffDay)
    }

    /**
     * Takes both ids as strings, unlike the Int id used by getAttendanceDisputeStatus.
     */
    suspend fun putDisputeStatusDetail(
        disputeId: String,
        attendanceId: String,
        body: DisputeStatusUpdateBody
    ): Response<DisputeStatusResponse> {
        return attendanceRepository.putDisputeStatusDetail(disputeId, attendanceId, body)
    }
}
