/*
 * Brings together a remote task report service, three local draft DAOs and the stored account,
 * giving callers one entry point for task reports. Remote calls mostly pass straight through. Some
 * are wrapped in single-emission flows, and some are trimmed to one field of the response. Local
 * drafts are stamped with the stored account id (0 when no account is stored), and reads are
 * scoped by that id and the current branch id. Stock and sales drafts span a parent draft row, a
 * child report row and two SKU lists, so saving must insert in that order to obtain each foreign
 * key, while updating rewrites the SKU lists by deleting and reinserting them.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.dao.DraftSalesReportDao
import com.brirotec.app.data.local.dao.DraftStockReportDao
import com.brirotec.app.data.local.dao.DraftTaskReportDao
import com.brirotec.app.data.local.entity.DraftTaskReportEntity
import com.brirotec.app.data.local.entity.DraftTaskSalesReportsEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportNewSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportsEntity
import com.brirotec.app.data.mapper.toSalesNewSkuEntity
import com.brirotec.app.data.mapper.toSalesSkuEntity
import com.brirotec.app.data.mapper.toStockNewSkuEntity
import com.brirotec.app.data.mapper.toStockSkuEntity
import com.brirotec.app.data.remote.domain.TaskReportService
import com.brirotec.app.data.remote.model.productsku.toSkuDetailUIModel
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionBody
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetailBody
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.toStringValue
import com.brirotec.app.domain.model.ReportAssignmentForTypeEnum
import com.brirotec.app.domain.model.toTaskReports

import kotlinx.coroutines.flow.flow

/**
 * Holds no state beyond its dependencies. Account and branch are read from sharedPreferences on
 * every call, so a switch of account or branch takes effect on the next call without recreating
 * the repository.
 */
class TaskReportRepository(
    private val draftTaskReportDao: DraftTaskReportDao,
    private val sharedPreferences: SharedPreferences,
    private val taskReportService: TaskReportService,
    private val stockReportDao: DraftStockReportDao,
    private val salesReportDao: DraftSalesReportDao,
) {
    /**
     * Every filter is forwarded unchanged. A null filter reaches the service as null, and paging
     * through skip and limit is left to the service.
     */
    suspend fun fetchTaskReports(
        submissionStatus: List<String>?,
        startDate: String?,
        endDate: String?,
        skip: Int?,
        limit: Int?,
        formType: List<String>?,
    ) = taskReportService.getTaskReportSubmissions(
        submissionStatus = submissionStatus,
        startDate = startDate,
        endDate = endDate,
        skip = skip,
        limit = limit,
        formType = formType,
    )

    /**
     * Takes the same filters as fetchTaskReports but calls the summaries endpoint, so both lists
     * can be paged with identical arguments.
     */
    suspend fun fetchTaskReportSummaries(
        submissionStatus: List<String>?,
        startDate: String?,
        endDate: String?,
        skip: Int?,
        limit: Int?,
        formType: List<String>?,
    ) = taskReportService.getTaskReportSubmissionSummaries(
        submissionStatus = submissionStatus,
        startDate = startDate,
        endDate = endDate,
        skip = skip,
        limit = limit,
        formType = formType,
    )

    /**
     * Only cumulativeNumberOfSubmissions is returned; the rest of the statistics response is
     * dropped here.
     */
    suspend fun fetchTaskReportStatistics(
        formType: List<String>?
    ) = taskReportService.getTaskReportSubmissionStatistics(
        formType = formType,
    ).cumulativeNumberOfSubmissions

    /**
     * The requested productSkuId is also handed to toSkuDetailUIModel, so the mapper gets the id
     * along with the response.
     */
    suspend fun fetchProductSkuDetail(
        productSkuId: Int,
    ) = taskReportService.getProductSkuDetail(
        productSkuId = productSkuId,
    ).toSkuDetailUIModel(productSkuId = productSkuId)

    /**
     * Takes the current time as an argument instead of reading the clock. The DAO decides how ttl
     * and currentTimeInMillis select which drafts to delete.
     */
    suspend fun deleteExpiredDraft(ttl: Long, currentTimeInMillis: Long) =
        draftTaskReportDao.deleteExpiredDraft(ttl = ttl, currentTimeInMillis = currentTimeInMillis)

    /**
     * The DAO gets both the draft id and the stored account id. The account id falls back to 0
     * when no account is stored.
     */
    suspend fun getDraftTaskReportSubmission(draftId: Int) =
        draftTaskReportDao.getDraftTaskReportSubmission(
            draftId = draftId,
            agentId = sharedPreferences.getAccount()?.id ?: 0
        )

    /**
     * Unlike the read above, this passes only the draft id to the DAO, with no agent id.
     */
    suspend fun deleteDraftTaskReportSubmission(draftId: Int) =
        draftTaskReportDao.deleteDraft(draftId = draftId)

    /**
     * Passes no agent or branch id, unlike getTotalDraftSavedCurrentAgent below.
     */
    suspend fun getTotalDraftSaved() =
        draftTaskReportDao.getTotalDraftSaved()

    /**
     * Counts using the stored account id (0 if none) and the current branch id, both read at call
     * time.
     */
    suspend fun getTotalDraftSavedCurrentAgent() =
        draftTaskReportDao.getCountDraftTaskReports(
            agentId = sharedPreferences.getAccount()?.id ?: 0,
            branchId = sharedPreferences.getCurrentBranchId()
        )

    /**
     * partnerId may be null and is forwarded as is.
     */
    suspend fun getTaskReportAssignment(
        assignmentId: Int,
        partnerId: Int?,
    ) = taskReportService.getTaskReportAssignment(
        assignmentId = assignmentId,
        partnerId = partnerId,
    )

    /**
     * Cold flow: nothing is requested until it is collected, and each collection makes one service
     * call and emits one converted result. A service exception reaches the collector.
     * assignmentFor is sent as its toString() text and defaults to Branch.
     */
    suspend fun getTaskReportAssignmentList(
        branchId: Int? = null,
        date: String?,
        limit: Int,
        skip: Int,
        shiftId: Int? = null,
        assignmentFor: ReportAssignmentForTypeEnum = ReportAssignmentForTypeEnum.Branch,
        partnerId: Int? = null,
        isDefaultAssignment: Boolean? = null,
    ) = flow {
        // toTaskReports converts the service response into the domain model before it is emitted.
        emit(
            taskReportService.getTaskReportAssignmentList(
                branchId = branchId,
                partnerId = partnerId,
                date = date,
                limit = limit,
                skip = skip,
                shiftId = shiftId,
                assignmentFor = assignmentFor.toString(),
                isDefaultAssignment = isDefaultAssignment,
            ).toTaskReports()
        )
    }

    /**
     * Chooses between two DAO overloads. With a report date, drafts are filtered by that date as
     * well; with null, only by agent and branch. For example, reportDate null asks for drafts of
     * any date for the current agent and branch.
     */
    suspend fun getDraftTaskReports(reportDate: String?): List<DraftTaskReportEntity> =
        if (reportDate != null) draftTaskReportDao.getDraftTaskReports(
            agentId = sharedPreferences.getAccount()?.id ?: 0,
            branchId = sharedPreferences.getCurrentBranchId(),
            reportDate = reportDate
        ) else draftTaskReportDao.getDraftTaskReports(
            agentId = sharedPreferences.getAccount()?.id ?: 0,
            branchId = sharedPreferences.getCurrentBranchId(),
        )

    /**
     * A null collection becomes an empty one, so the DAO always receives a non-null collection.
     */
    suspend fun deleteDrafts(draftIds: Collection<Int>?) =
        draftTaskReportDao.deleteDrafts(draftIds = draftIds.orEmpty())

    /**
     * The validation body is forwarded unchanged, and the service response is returned without
     * conversion.
     */
    suspend fun postValidateTaskReportSubmission(
        body: ValidateTaskReportSubmissionBody,
    ) = taskReportService.postValidateTaskReportSubmission(
        body = body,
    )

    /**
     * idempotencyKey may be null and is forwarded unchanged together with the body.
     */
    suspend fun postTaskReportSubmission(
        body: TaskReportSubmissionBody,
        idempotencyKey: String?,
    ) = taskReportService.postTaskReportSubmission(
        body = body,
        idempotencyKey = idempotencyKey,
    )

    /**
     * Builds a generic draft row from the arguments. Notes, answer schema, both timestamps, report
     * date and note images are stored as empty strings when null. shiftId, workLocation, schedule,
     * sessionId, formTitle, startFillingAt and branchId keep null. The agent id comes from the
     * stored account, or 0 if none, and the DAO insert result is returned.
     */
    suspend fun saveDraftTaskReport(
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
        digitalFormType: DigitalFormType?,
        startFillingAt: String?,
        branchId: Int?,
    ) = draftTaskReportDao.insertDraftTaskReport(
        entity = DraftTaskReportEntity(
            agent_id = sharedPreferences.getAccount()?.id ?: 0,
            task_id = taskId,
            draft_notes = draftNotes.orEmpty(),
            answer_schema = answerSchema.orEmpty(),
            first_drafted_at = firstDraftedAt.orEmpty(),
            last_drafted_at = lastDraftedAt.orEmpty(),
            first_drafted_at_in_millis = firstDraftedAtInMillis,
            report_date = reportDate.orEmpty(),
            shift_id = shiftId,
            digital_form_id = digitalFormId,
            work_location = workLocation,
            schedule = schedule,
            session_id = sessionId,
            form_title = formTitle,
            note_images = noteImages.orEmpty(),
            digital_form_type = digitalFormType.toStringValue(),
            start_filling_at = startFillingAt,
            branch_id = branchId,
        )
    )

    /**
     * Every nullable argument is turned into an empty string. Passing null therefore clears that
     * field in the stored draft rather than keeping its earlier value.
     */
    suspend fun updateDraftTaskReport(
        draftId: Int,
        draftNotes: String?,
        answerSchema: String?,
        lastDraftedAt: String?,
        noteImages: String?,
    ) = draftTaskReportDao.updateDraftSubmission(
        draftId = draftId,
        draftNotes = draftNotes.orEmpty(),
        answerSchema = answerSchema.orEmpty(),
        lastDraftedAt = lastDraftedAt.orEmpty(),
        noteImages = noteImages.orEmpty(),
    )

    /**
     * Single-emission flow that keeps only the data field of the response. The selected filter
     * lists are renamed for the service, and productSkuIds goes out as productVariantIds.
     */
    suspend fun getProductSkus(
        query: String?,
        limit: Int,
        branchId: Int? = null,
        selectedProductGroups: List<String>? = null,
        selectedProductCategories: List<String>? = null,
        selectedProductBrands: List<String>? = null,
        selectedProductNames: List<String>? = null,
        selectedSkuVariants: List<String>? = null,
        partnerId: Int? = null,
        productSkuIds: List<String>? = null,
    ) = flow {
        emit(
            value = taskReportService.getProductSkus(
                query = query,
                limit = limit,
                branchId = branchId,
                productGroups = selectedProductGroups,
                productCategories = selectedProductCategories,
                productBrands = selectedProductBrands,
                productNames = selectedProductNames,
                skuVariants = selectedSkuVariants,
                partnerId = partnerId,
                productVariantIds = productSkuIds,
            ).data
        )
    }

    /**
     * Single-emission flow that emits the whole existence response. Either list may be null and is
     * passed through as is.
     */
    suspend fun getProductExistence(
        skuNames: List<String>?,
        skuCodes: List<String>?,
    ) = flow {
        emit(
            value = taskReportService.getProductExistence(
                sku_names = skuNames,
                skuCodes = skuCodes,
            )
        )
    }


    /**
     * Saves a new stock draft in three levels, with each write its own DAO call made in sequence.
     * The parent draft row goes first because its generated id is the foreign key of the stock
     * report row. That row's id in turn links both SKU lists. answer_schema and note_images are
     * stored empty, and the form type is fixed to Stock.
     */
    suspend fun postDraftStockTaskReport(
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
        branchId: Int?,
    ) {
        val draftTaskReport = DraftTaskReportEntity(
            agent_id = sharedPreferences.getAccount()?.id ?: 0,
            task_id = taskId,
            draft_notes = draftNotes.orEmpty(),
            answer_schema = "",
            first_drafted_at = firstDraftedAt.orEmpty(),
            last_drafted_at = lastDraftedAt.orEmpty(),
            first_drafted_at_in_millis = firstDraftedAtInMillis,
            report_date = reportDate.orEmpty(),
            shift_id = shiftId,
            digital_form_id = digitalFormId,
            work_location = workLocation,
            schedule = schedule,
            session_id = sessionId,
            form_title = formTitle,
            note_images = "",
            digital_form_type = DigitalFormType.Stock.toStringValue(),
            start_filling_at = startFillingAt,
            branch_id = branchId,
        )
        // The DAO returns the new row id as a Long; it is narrowed to Int for the
        // draft_task_report column.
        val idDraftTask = stockReportDao.putDraftReport(draftTaskReport)
        val draftStock = DraftTaskStockReportsEntity(
            draft_task_report = idDraftTask.toInt(),
            supporting_data_files = supportingDataFiles,
            supporting_data_files_notes = supportingDataFilesNotes,
            supporting_data_reference = supportingDataReference,
            supporting_data_notes = supportingDataNotes
        )
        // This stock report id, not the parent draft id, is what both SKU lists below reference.
        val idDraftStock = stockReportDao.putDraftStockReport(draftStock)
        // For existing SKUs, a missing id or stock becomes 0 and a missing updated_at becomes an
        // empty string. For example, an SKU with id null and stock 5 is stored as sku_id 0 with
        // stock 5.
        val draftStockSkus = skuDetails.map {
            DraftTaskStockReportSkusEntity(
                sku_id = it.id ?: 0,
                draft_task_stock_reports = idDraftStock.toInt(),
                stock = it.stock ?: 0,
                entity_type = DigitalFormType.Stock.toStringValue(),
                updated_at = it.updated_at.orEmpty()
            )
        }
        // Both SKU lists use idDraftStock, which is already known at this point, so the order of
        // these two inserts does not affect their keys.
        stockReportDao.putDraftStockSKus(items = draftStockSkus)
        // New SKUs keep a nullable sku_id and copy the full product description. Stock defaults to
        // 0; notes, uom and sku_name default to empty strings; standardPrice is converted to
        // Double when present.
        val stockNewSkus = newSkuDetails.map {
            DraftTaskStockReportNewSkusEntity(
                draft_task_stock_reports = idDraftStock.toInt(),
                sku_id = it.id,
                stock = it.stock ?: 0,
                notes = it.notes.orEmpty(),
                image = it.skuImage,
                uom = it.uom.orEmpty(),
                category = it.category,
                segment = it.segment,
                description = it.productDescription,
                brand_code = it.brandCode,
                brand_name = it.brandName,
                category_code = it.categoryCode,
                price = it.standardPrice?.toDouble(),
                product_group = it.productGroup,
                product_group_code = it.productGroupCode,
                product_name = it.productName,
                product_name_code = it.productCode,
                sku_code = it.skuCode,
                sku_name = it.skuName.orEmpty(),
                variant_sku = it.skuVariant,
                variant_sku_code = it.skuVariantCode
            )
        }
        stockReportDao.putDraftStockNewSkus(items = stockNewSkus)
    }

    /**
     * Rewrites an existing stock draft. It needs both draftId and draftStockReportId because the
     * parent row and the stock report row are updated by separate calls, so the caller must pass
     * ids that belong together. Both SKU lists are replaced wholesale, so an empty list leaves the
     * report with no SKUs of that kind.
     */
    suspend fun updateDraftStockTaskReport(
        draftId: Int,
        draftStockReportId: Int,
        draftNotes: String?,
        lastDraftedAt: String?,
        supportingDataReference: String?,
        supportingDataNotes: String?,
        supportingDataFilesNotes: String?,
        supportingDataFiles: String?,
        skuDetails: List<SkuDetailUIModel>,
        newSkuDetails: List<SkuDetailUIModel>,
    ) {
        // As in the save path, answer schema and note images are set to empty strings for stock
        // drafts.
        draftTaskReportDao.updateDraftSubmission(
            draftId = draftId,
            draftNotes = draftNotes.orEmpty(),
            answerSchema = "",
            lastDraftedAt = lastDraftedAt.orEmpty(),
            noteImages = ""
        )
        // Null supporting data becomes an empty string here, whereas the save path stores null, so
        // these columns may hold either.
        stockReportDao.updateDraftStockReport(
            draftTaskStockReportId = draftStockReportId,
            supportingDataFiles = supportingDataFiles.orEmpty(),
            supportingDataFilesNotes = supportingDataFilesNotes.orEmpty(),
            supportingDataReference = supportingDataReference.orEmpty(),
            supportingDataNotes = supportingDataNotes.orEmpty()
        )
        // Old rows for this stock report are removed before the inserts below, so the stored lists
        // end up built from skuDetails and newSkuDetails alone.
        stockReportDao.deleteDraftStockSkus(draftTaskStockReportId = draftStockReportId)
        stockReportDao.deleteDraftStockNewSkus(draftTaskStockReportId = draftStockReportId)

        // Here conversion goes through the shared mappers keyed by draftStockReportId, rather than
        // the inline mapping used when saving.
        val stockReportSkus = skuDetails.map { it.toStockSkuEntity(taskSalesReportsId = draftStockReportId) }
        stockReportDao.putDraftStockSKus(items = stockReportSkus)
        val stockReportNewSku = newSkuDetails.map { it.toStockNewSkuEntity(taskSalesReportsId = draftStockReportId) }
        stockReportDao.putDraftStockNewSkus(items = stockReportNewSku)
    }

    /**
     * Looked up by draftId through the stock DAO. No agent id is passed, unlike
     * getDraftTaskReportSubmission.
     */
    suspend fun getDraftStockTaskReport(
        draftId: Int,
    ) = stockReportDao.getDraftStock(draftId = draftId)

    suspend fun deleteDraftStockTaskReport(
        draftId: Int,
    ) = stockReportDao.deleteDraft(draftId = draftId)

    /**
     * Saves a new sales draft the same way as a stock draft: parent draft row, then the sales
     * report row keyed by its id, then both SKU lists keyed by the sales report id. In a sales
     * draft, the custom question answer is stored in answer_schema and the form type is fixed to
     * Sales. The total paid amount and its notes sit on the sales report row.
     */
    suspend fun postDraftSalesTaskReport(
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
        totalPaid: Double,
        totalPaidNotes: String?,
        branchId: Int?,
        answerCustomQuestion: String?,
    ) {
        val draftTaskReport = DraftTaskReportEntity(
            agent_id = sharedPreferences.getAccount()?.id ?: 0,
            task_id = taskId,
            draft_notes = draftNotes.orEmpty(),
            answer_schema = answerCustomQuestion.orEmpty(),
            first_drafted_at = firstDraftedAt.orEmpty(),
            last_drafted_at = lastDraftedAt.orEmpty(),
            first_drafted_at_in_millis = firstDraftedAtInMillis,
            report_date = reportDate.orEmpty(),
            shift_id = shiftId,
            digital_form_id = digitalFormId,
            work_location = workLocation,
            schedule = schedule,
            session_id = sessionId,
            form_title = formTitle,
            note_images = "",
            digital_form_type = DigitalFormType.Sales.toStringValue(),
            start_filling_at = startFillingAt,
            branch_id = branchId,
        )
        // Inserted through the sales DAO so that the returned Long id can key the sales report
        // row.
        val idDraftTask = salesReportDao.putDraftReport(draftTaskReport)
        // totalPaidNotes is stored empty when null, while the supporting data fields keep null.
        val draftSales = DraftTaskSalesReportsEntity(
            draft_task_report = idDraftTask.toInt(),
            total_paid = totalPaid,
            total_paid_notes = totalPaidNotes.orEmpty(),
            supporting_data_files = supportingDataFiles,
            supporting_data_files_notes = supportingDataFilesNotes,
            supporting_data_reference = supportingDataReference,
            supporting_data_notes = supportingDataNotes
        )
        val idDraftSales = salesReportDao.putDraftSalesReport(draftSales)
        // Both lists are mapped with the new sales report id, so they can only be built after
        // putDraftSalesReport returns.
        val draftSalesSkus = skuDetails.map { it.toSalesSkuEntity(taskSalesReportsId = idDraftSales.toInt()) }
        salesReportDao.putDraftSalesSKus(items = draftSalesSkus)
        val salesNewSkus = newSkuDetails.map { it.toSalesNewSkuEntity(taskSalesReportsId = idDraftSales.toInt()) }
        salesReportDao.putDraftSalesNewSkus(items = salesNewSkus)
    }

    /**
     * Looked up by draftId through the sales DAO, with no agent id.
     */
    suspend fun getDraftSalesTaskReport(
        draftId: Int,
    ) = salesReportDao.getDraftSales(draftId = draftId)

    suspend fun deleteDraftSalesTaskReport(
        draftId: Int,
    ) = salesReportDao.deleteDraft(draftId = draftId)

    /**
     * Mirrors updateDraftStockTaskReport for sales drafts, and also rewrites totalPaid,
     * totalPaidNotes and the custom question answer. Passing null for answerCustomQuestion clears
     * the stored answer to an empty string.
     */
    suspend fun updateDraftSalesTaskReport(
        draftId: Int,
        draftSalesReportId: Int,
        draftNotes: String?,
        lastDraftedAt: String?,
        supportingDataReference: String?,
        supportingDataNotes: String?,
        supportingDataFilesNotes: String?,
        supportingDataFiles: String?,
        skuDetails: List<SkuDetailUIModel>,
        newSkuDetails: List<SkuDetailUIModel>,
        totalPaid: Double,
        totalPaidNotes: String?,
        answerCustomQuestion: String?,
    ) {
        draftTaskReportDao.updateDraftSubmission(
            draftId = draftId,
            draftNotes = draftNotes.orEmpty(),
            answerSchema = answerCustomQuestion.orEmpty(),
            lastDraftedAt = lastDraftedAt.orEmpty(),
            noteImages = "",
        )
        // Every nullable text field is normalized to an empty string; totalPaid is written as
        // given.
        salesReportDao.updateDraftSalesReport(
            id = draftSalesReportId,
            totalPaid = totalPaid,
            totalPaidNotes = totalPaidNotes.orEmpty(),
            supportingDataFiles = supportingDataFiles.orEmpty(),
            supportingDataFilesNotes = supportingDataFilesNotes.orEmpty(),
            supportingDataReference = supportingDataReference.orEmpty(),
            supportingDataNotes = supportingDataNotes.orEmpty()
        )
        // Both SKU lists for this sales report are cleared and then rebuilt from the arguments, so
        // the stored SKUs follow the latest lists.
        salesReportDao.deleteDraftSalesSkus(draftTaskSalesReportsId = draftSalesReportId)
        salesReportDao.deleteDraftSalesNewSkus(draftTaskSalesReportsId = draftSalesReportId)

        val salesReportSkus = skuDetails.map { it.toSalesSkuEntity(taskSalesReportsId = draftSalesReportId) }
        salesReportDao.putDraftSalesSKus(items = salesReportSkus)
        val salesReportNewSku = newSkuDetails.map { it.toSalesNewSkuEntity(taskSalesReportsId = draftSalesReportId) }
        salesReportDao.putDraftSalesNewSkus(items = salesReportNewSku)
    }

    /**
     * Fetches one submitted report from the service by its id.
     */
    suspend fun getTaskReportSubmission(
        submissionId: Int,
    ) = taskReportService.getTaskReportSubmission(
        submissionId = submissionId,
    )

    /**
     * Updates a submitted report. sessionId and idempotencyKey may be null and are forwarded
     * unchanged with the body.
     */
    suspend fun putTaskReportSubmission(
        submissionId: Int,
        sessionId: String?,
        body: TaskReportSubmissionDetailBody,
        idempotencyKey: String?,
    ) = taskReportService.putTaskReportSubmission(
        submissionId = submissionId,
        sessionId = sessionId,
        body = body,
        idempotencyKey = idempotencyKey,
    )

    /**
     * Not suspending, because it only reads preferences. Returns null when no account is stored,
     * when client_id is null, or when client_id is not an integer string. For example, "42" gives
     * 42 and "abc" gives null.
     */
    fun fetchClientId() =
        sharedPreferences.getAccount()?.client_id?.toIntOrNull()
}
