/*
 * Passes leave-request calls from the presentation layer to SubmissionRepository unchanged. It
 * returns raw Retrofit Responses, so callers must check success and status codes themselves. The
 * network methods are suspend functions and need a coroutine, while getCurrentBranchId is a plain
 * synchronous call.
 */
package com.brirotec.app.presentation.page.leave_request

import com.brirotec.app.data.remote.model.AgentLeavesBranch
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.repository.SubmissionRepository
import retrofit2.Response

class LeaveRequestUseCase(
    private val submissionRepository: SubmissionRepository,
) {
    suspend fun postAgentLeaveRequest(
        timeZone: String,
        body: AgentLeavesBranch,
    ): Response<SubmissionData> = submissionRepository.postAgentLeavest(
        timeZone = timeZone,
        body = body,
    )

    fun getCurrentBranchId(): Int = submissionRepository.getCurrentBranchId()

    /**
     * Updates an existing request identified by requestId, using the same body type as a new
     * submission.
     */
    suspend fun updateAgentLeaveRequest(
        requestId: Int,
        timeZone: String,
        requestBody: AgentLeavesBranch,
    ): Response<SubmissionData> = submissionRepository.updateLeaveRequestAgent(
        requestId = requestId,
        timeZone = timeZone,
        requestBody = requestBody,
    )

    suspend fun getLeaveBalance(): Response<BaseResponseData<LeavePolicyResponse>> =
        submissionRepository.getLeavesBalance()
}
