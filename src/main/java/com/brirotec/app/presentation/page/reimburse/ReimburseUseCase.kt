/*
 * Thin layer between the reimbursement screen and SubmissionRepository: it posts a reimbursement
 * request and reads the client id and current branch id, returning whatever the repository gives
 * back.
 */
package com.brirotec.app.presentation.page.reimburse

import com.brirotec.app.data.remote.model.ReimbursementPostResponse
import com.brirotec.app.data.remote.model.ReimbursementRequest
import com.brirotec.app.data.repository.SubmissionRepository

import retrofit2.Response

class ReimburseUseCase(private val submissionRepository: SubmissionRepository) {
    suspend fun postReimbursement(request: ReimbursementRequest): Response<ReimbursementPostResponse> {
        return submissionRepository.postReimbursement(request)
    }

    fun getClientId(): String? {
        return submissionRepository.getClientId()
    }

    fun getCurrentBranchId(): Int {
        return submissionRepository.getCurrentBranchId()
    }
}
