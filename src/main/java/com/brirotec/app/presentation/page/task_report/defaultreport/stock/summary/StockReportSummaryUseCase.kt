/*
 * Gives the stock report summary one entry point over two repositories. Submission goes to
 * SkuManagementsRepository, while SKU lookup and local draft storage go to TaskReportRepository.
 * Each method is a suspend call that hands its arguments straight through, except the draft
 * upsert. The upsert chooses between update and insert, and fills in defaults for nullable inputs.
 * The class keeps no state of its own.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.data.local.entity.DraftStockEntity
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.StockReportSubmissionBody
import com.brirotec.app.data.repository.SkuManagementsRepository
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.data.uimodel.SkuDetailUIModel

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

class StockReportSummaryUseCase(
    private val skuManagementsRepository: SkuManagementsRepository,
    private val taskReportRepository: TaskReportRepository
) {
    /**
     * The Retrofit Response comes back unchanged, so checking its status and reading its body is
     * up to the caller.
     */
    suspend fun postStockReportSubmission(
        body: StockReportSubmissionBody,
        sessionId: String
    ): Response<Any> {
       return skuManagementsRepository.postStockReportSubmission(body, sessionId)
    }

    /**
     * Filters are passed through by name. branchId, productSkuIds and partnerId default to null,
     * so a caller can give just query and limit. Results arrive as a Flow, not a single list.
     */
    suspend fun getProductSkus(
        query: String?,
        limit: Int,
        branchId: Int? = null,
        productSkuIds: ArrayList<String>? = null,
        partnerId: Int? = null
    ): Flow<List<ProductSkuResponse>> {
        return taskReportRepository.getProductSkus(
            query = query,
            limit = limit,
            branchId = branchId,
            productSkuIds = productSkuIds,
            partnerId = partnerId
        )
    }

    /**
     * The result is nullable, so callers must handle the case where no entity comes back for
     * draftId.
     */
    suspend fun getDraftStockTaskReport(draftId: Int): DraftStockEntity? {
        return taskReportRepository.getDraftStockTaskReport(draftId)
    }

    // Updates the existing draft when a non-zero id is given, otherwise stores a new one.
    suspend fun upsertDraftStockTaskReport(
        draftId: Int?,
        draftStockReportId: Int?,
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
        skuDetails: List<SkuDetailUIModel>?,
        newSkuDetails: List<SkuDetailUIModel>?,
        branchId: Int?
    ) {
        // Zero counts as "no draft", the same as null. For example, draftId = 0 or null inserts a
        // new draft, while draftId = 12 updates draft 12.
        if (draftId != null && draftId != 0) {
            // The update sends only the fields that can change after creation. taskId, shiftId,
            // digitalFormId, the first-drafted values, reportDate, workLocation, schedule,
            // sessionId, formTitle, startFillingAt and branchId are dropped on this path. A null
            // draftStockReportId becomes 0, and null SKU lists become empty lists.
            taskReportRepository.updateDraftStockTaskReport(
                draftId,
                draftStockReportId ?: 0,
                draftNotes,
                lastDraftedAt,
                supportingDataReference,
                supportingDataNotes,
                supportingDataFilesNotes,
                supportingDataFiles,
                skuDetails.orEmpty(),
                newSkuDetails.orEmpty(),
            )
        } else {
            // The insert sends every creation field, but it never passes draftStockReportId. Null
            // SKU lists still become empty lists.
            taskReportRepository.postDraftStockTaskReport(
                taskId,
                shiftId,
                digitalFormId,
                draftNotes,
                firstDraftedAt,
                lastDraftedAt,
                firstDraftedAtInMillis,
                reportDate,
                workLocation,
                schedule,
                sessionId,
                formTitle,
                startFillingAt,
                supportingDataReference,
                supportingDataNotes,
                supportingDataFilesNotes,
                supportingDataFiles,
                skuDetails.orEmpty(),
                newSkuDetails.orEmpty(),
                branchId
            )
        }
    }

    /**
     * Removes the stored draft by its id.
     */
    suspend fun deleteDraftStockTaskReport(draftId: Int) {
        taskReportRepository.deleteDraftStockTaskReport(draftId)
    }

}
