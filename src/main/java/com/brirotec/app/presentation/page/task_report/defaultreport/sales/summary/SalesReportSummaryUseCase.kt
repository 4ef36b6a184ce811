/*
 * Routes the sales report summary screen's data work to two repositories: submitting a finished
 * report goes through skuManagementsRepository, and product lookups, existence checks and draft
 * storage go through taskReportRepository. The class holds no state of its own beyond those two
 * repositories, and almost every method forwards its arguments unchanged. The main logic is in
 * upsertDraftSalesTaskReport, which uses the draft id to decide whether to create a new local
 * draft or update an existing one.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.local.entity.DraftSalesEntity
import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.SalesReportRequestBody
import com.brirotec.app.data.repository.SkuManagementsRepository
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class SalesReportSummaryUseCase(
    private val skuManagementsRepository: SkuManagementsRepository,
    private val taskReportRepository: TaskReportRepository
) {

    /**
     * The raw Retrofit Response is returned unwrapped, so the caller has to check the status code
     * and error body itself.
     */
    suspend fun postSalesReportSubmission(
        body: SalesReportRequestBody,
        sessionId: String
    ): Response<Any> = skuManagementsRepository.postSalesReportSubmission(body, sessionId)

    /**
     * Only the arguments the caller supplies narrow the query, because branchId, productSkuIds and
     * partnerId default to null and are passed through unchanged by name.
     */
    suspend fun getProductSkus(
        query: String?,
        limit: Int,
        branchId: Int? = null,
        productSkuIds: ArrayList<String>? = null,
        partnerId: Int? = null
    ): Flow<List<ProductSkuResponse>> =
        taskReportRepository.getProductSkus(query, limit, branchId, productSkuIds = productSkuIds, partnerId = partnerId)

    /**
     * The nullable return type means the caller must handle the case where no draft is returned
     * for this id.
     */
    suspend fun getDraftSalesTaskReport(draftId: Int): DraftSalesEntity? =
        taskReportRepository.getDraftSalesTaskReport(draftId)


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
        answerCustomQuestion: String?,
    ) {
        // A null id and an id of 0 both count as "no existing draft", so draftId = 0 takes the
        // create branch. The update call does not receive taskId, shiftId, digitalFormId,
        // firstDraftedAt, reportDate, workLocation, schedule, sessionId, formTitle, startFillingAt
        // or branchId, so those values are only written when a draft is created. A null
        // draftSalesReportId is sent as 0.
        if (draftId != null && draftId != 0) {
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
        } else {
            // The create branch is the only one that passes the task, shift, form, session,
            // schedule and first-drafted metadata, including the millisecond timestamp.
            taskReportRepository.postDraftSalesTaskReport(
                taskId = taskId,
                shiftId = shiftId,
                digitalFormId = digitalFormId,
                draftNotes = draftNotes,
                firstDraftedAt = firstDraftedAt,
                lastDraftedAt = lastDraftedAt,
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
                answerCustomQuestion = answerCustomQuestion,
            )
        }
    }

    suspend fun deleteDraftSalesTaskReport(draftId: Int) {
        taskReportRepository.deleteDraftSalesTaskReport(draftId)
    }

    /**
     * Nulls are removed from each list separately before the call. For example, names [A, null, C]
     * become [A, C] even if the codes list has no null at that position.
     */
    suspend fun getProductExistence(
        skuNames: List<String?>,
        skuCodes: List<String?>
    ): Flow<ExistSkuNameResponse> = taskReportRepository.getProductExistence(skuNames.filterNotNull(), skuCodes.filterNotNull())
}
