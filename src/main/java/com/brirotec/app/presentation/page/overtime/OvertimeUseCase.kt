package com.brirotec.app.presentation.page.overtime

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.AgentRequestBranch
import com.brirotec.app.data.remote.model.AvailableAttendance
import com.brirotec.app.data.remote.model.DoubleOvertimeStatus
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.SubmissionRepository
import retrofit2.Response

/**
 * Delegates each method straight to a repository or to preferences. Between them they cover:
 * submitting and updating an agent request, reading the current branch, checking overtime status
 * for an attendance and date, listing shifts open for overtime, and reading the shift flag. The
 * suspend methods return raw Retrofit responses, so callers must check success and body
 * themselves.
 */
class OvertimeUseCase(
    private val submissionRepository: SubmissionRepository,
    private val attendanceRepository: AttendanceRepository,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * The idempotency key is forwarded unchanged, so a retried submission should reuse the same
     * key.
     */
    suspend fun postAgentRequestBranch(
        branchId: String,
        body: AgentRequestBranch,
        idempotencyKey: String
    ): Response<SubmissionData> =
        submissionRepository.postAgentRequestBranchId(
            branchId,
            body,
            idempotencyKey
        )

    fun getCurrentBranchId(): Int = submissionRepository.getCurrentBranchId()

    /**
     * Both arguments are nullable and are forwarded unchanged.
     */
    suspend fun getDoubleOvertimeStatus(attendanceId: Int?, date: String?): Response<DoubleOvertimeStatus> =
        attendanceRepository.getOvertimeAvailability(attendanceId, date)

    /**
     * includeDayOff is false when the caller omits it.
     */
    suspend fun getAvailableShiftOvertime(includeDayOff: Boolean = false): Response<List<AvailableAttendance>> =
        submissionRepository.getAvailableShiftOvertime(includeDayOff)

    suspend fun updateAgentRequestSubmission(
        requestId: Int,
        requestBody: AgentRequestBranch
    ): Response<SubmissionData> =
        submissionRepository.updateSubmissionAgent(requestId, requestBody)

    /**
     * Unlike the other methods, this is read synchronously from preferences.
     */
    fun isWithShift(): Boolean = sharedPreferences.isWithShift()
}
