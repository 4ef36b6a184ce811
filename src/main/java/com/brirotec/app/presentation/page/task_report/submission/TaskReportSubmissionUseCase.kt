/*
 * Gives the task report submission screen one entry point over four repositories, passing each
 * call straight through with no added logic. Calls fetch server time, the assignment detail and
 * JSON schema references, validate or post a submission, and read, count, upsert or delete local
 * drafts. The only branching is in the draft upsert, which picks update or insert from the draft
 * id; the class keeps no state of its own.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.data.mapper.toDraftTaskReport
import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionBody
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DraftTaskReport

import java.util.Date

import retrofit2.Response

class TaskReportSubmissionUseCase(
    private val taskReportRepository: TaskReportRepository,
    private val submissionRepository: SubmissionRepository,
    private val accountRepo: AccountRepository,
    private val generalRepository: GeneralRepository
) {
    suspend fun getSystemTime(): Date {
        return generalRepository.fetchGeneralTime()
    }

    /**
     * The raw Retrofit Response is returned, so the caller must check the status and body itself.
     */
    suspend fun getTaskReportAssignment(assignmentId: Int, partnerId: Int?): Response<TaskReportAssignmentDetail> {
        return taskReportRepository.getTaskReportAssignment(assignmentId, partnerId)
    }

    suspend fun getJsonSchemaRef(refUrl: String): Response<JsonRefResponse> {
        return accountRepo.getJsonSchemaRef(refUrl)
    }

    suspend fun postValidateTaskReportSubmission(body: ValidateTaskReportSubmissionBody): Response<Any> {
        return taskReportRepository.postValidateTaskReportSubmission(body)
    }

    /**
     * The idempotency key is passed through unchanged; this class neither creates nor stores it.
     */
    suspend fun postTaskReportSubmission(body: TaskReportSubmissionBody, idempotencyKey: String): Response<Any> {
        return taskReportRepository.postTaskReportSubmission(body, idempotencyKey)
    }

    /**
     * The safe call skips mapping when the repository finds no draft, so the caller gets null
     * instead of an exception.
     */
    suspend fun getDraftTaskReportSubmission(draftId: Int): DraftTaskReport? {
        return taskReportRepository.getDraftTaskReportSubmission(draftId)?.toDraftTaskReport()
    }

    suspend fun deleteDraftTaskReportSubmission(draftId: Int) {
        taskReportRepository.deleteDraftTaskReportSubmission(draftId)
    }

    /**
     * Counts task report drafts only; the next method counts drafts kept by the separate
     * submission repository.
     */
    suspend fun getTotalDraftSavedTaskReport(): Int {
        return taskReportRepository.getTotalDraftSaved()
    }

    suspend fun getTotalDraftSavedSubmission(): Int {
        return submissionRepository.getTotalDraftSaved()
    }

    // Updates an existing draft when a non-zero id is given, otherwise saves a new custom-form draft.
    suspend fun upsertDraftTaskReport(
        draftId: Int?,
        taskId: Int,
        shiftId: Int?,
        digitalFormId: Int,
        draftNotes: String?,
        answerSchema: String?,
        firstDraftedAt: String?,
        lastDraftedAt: String?,
        firstDraftedAtInMillis: Long,
        reportDate: String?,
        workLocation: String?,
        schedule: String?,
        sessionId: String?,
        formTitle: String?,
        noteImages: String?,
        startFillingAt: String?,
        branchId: Int?,
    ) {
        // Null and 0 are both treated as no draft, so draftId = 0 saves a new row rather than
        // updating one.
        if (draftId != null && draftId != 0) {
            // Only notes, answers, last-drafted time and note images change here; task, shift,
            // form, dates, location and branch arguments are ignored on update.
            taskReportRepository.updateDraftTaskReport(draftId, draftNotes, answerSchema, lastDraftedAt, noteImages)
        } else {
            // Drafts created here are always tagged with the Custom form type.
            taskReportRepository.saveDraftTaskReport(
                taskId, shiftId, digitalFormId, draftNotes, answerSchema, firstDraftedAt, lastDraftedAt,
                firstDraftedAtInMillis, reportDate, workLocation, schedule, sessionId, formTitle,
                noteImages, DigitalFormType.Custom, startFillingAt, branchId
            )
        }
    }
}
