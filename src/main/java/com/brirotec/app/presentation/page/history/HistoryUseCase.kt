/*
 * Serves the history page by forwarding calls to two repositories: attendance, dispute and period
 * queries go to AttendanceRepository, while reimbursement, submission, question, sync-status and
 * offline or branch lookups go to SubmissionRepository. It holds no state of its own beyond those
 * two references, so calls need no particular order. Remote history queries come back as Retrofit
 * Responses, submission lists, submission details and questions as LiveData of Resource, and post
 * submissions and sync statuses as Flows.
 */
package com.brirotec.app.presentation.page.history

import androidx.lifecycle.LiveData
import com.brirotec.app.data.local.entity.SynchronizedStatus
import com.brirotec.app.data.remote.model.AttendanceData
import com.brirotec.app.data.remote.model.AttendanceDataDetail
import com.brirotec.app.data.remote.model.AttendanceDisputeStatus
import com.brirotec.app.data.remote.model.AttendancePeriode
import com.brirotec.app.data.remote.model.AttendanceResponse
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.PostSubmission
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.Reimbursement
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.SubmissionRepository
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class HistoryUseCase(
    private val submissionRepo: SubmissionRepository,
    private val attendanceRepo: AttendanceRepository
) {

    suspend fun getAttendances(periode: String?): Response<AttendanceResponse<AttendanceData>> {
        // A null period is passed on as an empty string, so the repository always gets a non-null
        // value.
        return attendanceRepo.getAttendances(periode.orEmpty())
    }

    suspend fun getAttendanceDetail(
        id: Int,
        type: Int
    ): Response<AttendanceDataDetail> {
        return attendanceRepo.getAttendanceDetail(id, type)
    }

    /**
     * The month count goes to the repository unchanged; nothing here limits its range.
     */
    suspend fun getAttendancePeriod(number_of_month: Int): Response<AttendancePeriode> {
        return attendanceRepo.getAttendancePeriod(number_of_month)
    }

    suspend fun getAttendanceDispute(filter: String): Response<BaseResponse<DisputeStatusResponse>> {
        return attendanceRepo.getAttendanceDispute(filter)
    }

    suspend fun getAttendanceDisputeDetail(disputeId: String): Response<DisputeStatusResponse> {
        return attendanceRepo.getAttendanceDisputeDetail(disputeId)
    }

    suspend fun getAttendanceDisputeStatus(attendanceId: Int): Response<AttendanceDisputeStatus> {
        return attendanceRepo.getAttendanceDisputeStatus(attendanceId)
    }

    /**
     * The filter is passed through as given, null included, unlike the attendance period.
     */
    suspend fun getReimbursementHistory(filter : String?): Response<BaseResponse<Reimbursement>> {
        return submissionRepo.getReimbursementHistory(filter)
    }

    suspend fun getReimbursementHistoryDetail(requestId: String): Response<Reimbursement> {
        return submissionRepo.getReimbursementHistoryDetail(requestId)
    }

    /**
     * The branch is the only required filter; null dates, paging values or query are forwarded as
     * null.
     */
    suspend fun getSubmissionHistory(startDate: String?, endDate: String?, branchId: String, skip: Int?, limit: Int?,query: String?): Response<BaseResponse<SubmissionData>> {
        return submissionRepo.getSubmissionHistory(startDate, endDate, branchId, skip, limit,query)
    }

    suspend fun getSubmissionHistoryDetail(id: Int): Response<SubmissionData> {
        return submissionRepo.getSubmissionHistoryDetail(id)
    }

    /**
     * Skip is required here, while status and schema version may be null.
     */
    suspend fun getSubmissions(category: String, status: String?, skip: Int, schemaVersion: Int?): LiveData<Resource<BaseResponse<Submission>>> {
        return submissionRepo.getSubmissions(category, status, skip, schemaVersion)
    }

    suspend fun getSubmissionDetail(submissionId: Int): LiveData<Resource<SubmissionDetail>> {
        return submissionRepo.getSubmissionDetail(submissionId)
    }

    /**
     * The returned Flow keeps emitting whenever the stored post submissions of this type change,
     * for as long as it is collected.
     */
    suspend fun streamPostSubmission(type: String): Flow<List<PostSubmission>> {
        return submissionRepo.streamPostSubmission(type)
    }

    suspend fun getQuestions(projectId: Int): LiveData<Resource<Questions>> {
        return submissionRepo.getQuestions(projectId)
    }

    suspend fun getSynchronizedStatus(isConfirm: Boolean): Flow<List<SynchronizedStatus>> {
        return submissionRepo.getSynchronizedStatus(isConfirm)
    }

    /**
     * The same confirmation flag is applied to every synchronized status record in one call.
     */
    suspend fun updateAllSynchronizedStatus(isConfirm: Boolean) {
        submissionRepo.updateAllSynchronizedStatus(isConfirm)
    }

    /**
     * Neither this nor getCurrentBranchId is a suspend function, so both can be called outside a
     * coroutine.
     */
    fun isOfflineMode(): Boolean {
        return submissionRepo.isOfflineMode()
    }

    fun getCurrentBranchId(): Int {
        return submissionRepo.getCurrentBranchId()
    }
}
