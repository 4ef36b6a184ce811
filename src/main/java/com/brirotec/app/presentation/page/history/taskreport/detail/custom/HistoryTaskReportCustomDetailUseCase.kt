/*
 * Gathers the network calls for one task report submission: loading it, resolving a JSON schema
 * reference, validating and saving. Each suspend method forwards its arguments to a repository and
 * returns the Retrofit Response unchanged, so callers check success and body.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetail
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetailBody
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.TaskReportRepository
import retrofit2.Response

/**
 * Holds no state beyond the two injected repositories.
 */
class HistoryTaskReportCustomDetailUseCase(
    private val taskReportRepository: TaskReportRepository,
    private val accountRepo: AccountRepository,
) {

    suspend fun getTaskReportSubmission(submissionId: Int): Response<TaskReportSubmissionDetail> = taskReportRepository.getTaskReportSubmission(submissionId)

    /**
     * Schema references go through the account repository, not the task report one.
     */
    suspend fun getJsonSchemaRef(refUrl: String): Response<JsonRefResponse> = accountRepo.getJsonSchemaRef(refUrl)

    suspend fun postValidateTaskReportSubmission(body: ValidateTaskReportSubmissionBody): Response<Any> = taskReportRepository.postValidateTaskReportSubmission(body)

    /**
     * Session id and idempotency key pass through unchanged; choosing them is the caller's job.
     */
    suspend fun putTaskReportSubmission(submissionId: Int, sessionId: String, body: TaskReportSubmissionDetailBody, idempotencyKey: String): Response<Any> = taskReportRepository.putTaskReportSubmission(submissionId, sessionId, body, idempotencyKey)
}
