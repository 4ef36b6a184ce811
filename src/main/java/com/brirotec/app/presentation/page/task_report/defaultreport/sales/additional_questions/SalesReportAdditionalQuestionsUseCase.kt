/*
 * Gives the additional-questions step of a sales report one entry point over the task-report and
 * submission repositories: it sends a submission for validation, reads saved-draft counts, and
 * saves, loads or deletes a sales draft. Each method hands its call straight to one repository,
 * except the upsert, which first decides whether to create or update. Nothing here catches errors
 * or changes results, so failures and empty results reach the caller as the repositories return
 * them.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.data.local.entity.DraftSalesEntity
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import retrofit2.Response

class SalesReportAdditionalQuestionsUseCase(
    private val taskReportRepository: TaskReportRepository,
    private val submissionRepository: SubmissionRepository
) {
    /**
     * Returns the raw Retrofit Response, so the caller must check the status code and body itself;
     * nothing here checks or maps them.
     */
    suspend fun postValidateTaskReportSubmission(body: ValidateTaskReportSubmissionBody): Response<Any> =
        taskReportRepository.postValidateTaskReportSubmission(body)

    /**
     * Counts drafts from the task-report repository only; submission drafts come from the separate
     * call below, so a caller wanting both must make both calls.
     */
    suspend fun getTotalDraftSavedTaskReport(): Int = taskReportRepository.getTotalDraftSaved()
    suspend fun getTotalDraftSavedSubmission(): Int = submissionRepository.getTotalDraftSaved()

    // Creates a new draft when there is no existing draft id, otherwise updates the existing one
    suspend fun upsertDraftSalesTaskReport(
        draftId: Int?,
        draftSalesReportId: Int?,
        taskId: Int,
        shiftId: Int?,
        digitalFormId: Int,
        draftNotes: String?,
        firstDraftedAt: String?,
        lastDraftedAt: String?,
        firstDraftedAtInMillis: Long,
        reportDate: String?,
        workLocation: String?,
        schedule: String?,
        sessionId: String?,
        formTitle: String?,
        startFillingAt: String?,
        supportingDataReference: String?,
        supportingDataNotes: String?,
        supportingDataFilesNotes: String?,
        supportingDataFiles: String?,
        skuDetails: List<SkuDetailUIModel>,
        newSkuDetails: List<SkuDetailUIModel>,
        totalPaidNotes: String?,
        totalPaid: Double,
        branchId: Int?,
        answerCustomQuestion: String?
    ) {
        // A draftId of 0 counts the same as null, so draftId 0 or null creates a new draft, while
        // draftId 5 updates draft 5.
        if (draftId == null || draftId == 0) {
            taskReportRepository.postDraftSalesTaskReport(
                taskId = taskId,
                shiftId = shiftId,
                digitalFormId = digitalFormId,
                draftNotes = draftNotes,
                lastDraftedAt = lastDraftedAt,
                firstDraftedAt = firstDraftedAt,
                firstDraftedAtInMillis = firstDraftedAtInMillis,
                reportDate = reportDate,
                workLocation = workLocation,
                schedule = schedule,
                sessionId = sessionId,
                formTitle = formTitle,
                startFillingAt = startFillingAt,
                supportingDataReference = supportingDataReference,
                supportingDataNotes = supportingDataNotes,
                supportingDataFilesNotes = supportingDataFilesNotes,
                supportingDataFiles = supportingDataFiles,
                skuDetails = skuDetails,
                newSkuDetails = newSkuDetails,
                totalPaid = totalPaid,
                totalPaidNotes = totalPaidNotes,
                branchId = branchId,
                answerCustomQuestion = answerCustomQuestion
            )
        } else {
            // The update takes only the editable content; taskId, shiftId, digitalFormId,
            // firstDraftedAt, firstDraftedAtInMillis, reportDate, workLocation, schedule,
            // sessionId, formTitle, startFillingAt and branchId are not passed on, and a null
            // draftSalesReportId is sent as 0.
            taskReportRepository.updateDraftSalesTaskReport(
                draftId = draftId,
                draftSalesReportId = draftSalesReportId ?: 0,
                draftNotes = draftNotes,
                lastDraftedAt = lastDraftedAt,
                supportingDataReference = supportingDataReference,
                supportingDataNotes = supportingDataNotes,
                supportingDataFilesNotes = supportingDataFilesNotes,
                supportingDataFiles = supportingDataFiles,
                skuDetails = skuDetails,
                newSkuDetails = newSkuDetails,
                totalPaid = totalPaid,
                totalPaidNotes = totalPaidNotes,
                answerCustomQuestion = answerCustomQuestion
            )
        }
    }

    /**
     * Passes the id straight through with no check that such a draft exists.
     */
    suspend fun deleteDraftSalesTaskReport(draftId: Int) {
        taskReportRepository.deleteDraftSalesTaskReport(draftId)
    }

    /**
     * Returns null when the repository finds no sales draft for the given id, so callers must
     * handle the missing case.
     */
    suspend fun getDraftSalesTaskReport(draftId: Int): DraftSalesEntity? =
        taskReportRepository.getDraftSalesTaskReport(draftId)
}
