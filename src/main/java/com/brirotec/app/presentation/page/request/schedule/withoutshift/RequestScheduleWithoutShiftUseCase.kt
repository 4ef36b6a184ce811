/*
 * Gives the request-schedule screen three suspend operations, each delegating straight to a
 * repository: leave lookup through SubmissionRepository, and attendance request submission and
 * status update through AttendanceRepository. They must run inside a coroutine and add no logic,
 * so results and thrown errors come directly from the repositories.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import com.brirotec.app.data.remote.model.Leave
import com.brirotec.app.data.remote.model.RequestAttendanceBody
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.history.attendance.AttendanceStatus
import retrofit2.Response

class RequestScheduleWithoutShiftUseCase(
    private val attendanceRepo: AttendanceRepository,
    private val submissionRepository: SubmissionRepository,
) {
    suspend fun getAgentLeaves(
        startDate: String,
        endDate: String,
        status: String,
        limit: Int = 1,
        skip: Int = 0
    ): List<Leave> {
        return submissionRepository.getAgentLeaves(startDate, endDate, status, limit, skip)
    }

    suspend fun postRequestAttendance(requestAttendanceBody: RequestAttendanceBody): Response<Any> {
        return attendanceRepo.postRequestAttendance(requestAttendanceBody)
    }

    suspend fun postRequestAttendanceStatus(
        supportingDocLinks: List<String>,
        notes: String,
        attendanceId: Int,
        attendanceStatus: AttendanceStatus
    ) : Response<Any> {
        return attendanceRepo.postRequestAttendanceStatus(
            supportingDocLinks, notes, attendanceId, attendanceStatus
        )
    }
}
