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

class TaskReportRepository(
    private val draftTaskReportDao: DraftTaskReportDao,
    private val sharedPreferences: SharedPreferences,
    private val taskReportService: TaskReportService,
    private val stockReportDao: DraftStockReportDao,
    private val salesReportDao: DraftSalesReportDao,
) {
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
     * Only the cumulative submission count is returned from the statistics response.
     */
    suspend fun fetchTaskReportStatistics(
        formType: List<String>?
    ) = taskReportService.getTaskReportSubmissionStatistics(
        formType = formType,
    ).cumulativeNumberOfSubmissions

    suspend fun fetchProductSkuDetail(
        productSkuId: Int,
    ) = taskReportService.getProductSkuDetail(
        productSkuId = productSkuId,
    ).toSkuDetailUIModel(productSkuId = productSkuId)

    /**
     * Removal of drafts past ttl relative to the given time is delegated to the DAO; the caller
     * supplies the current time so the check can be driven by any clock.
     */
    suspend fun deleteExpiredDraft(ttl: Long, currentTimeInMillis: Long) =
        draftTaskReportDao.deleteExpiredDraft(ttl = ttl, nowMillis = currentTimeInMillis)

    /**
     * With no signed-in account the id falls back to 0, so lookups are scoped to account 0 rather
     * than failing.
     */
    suspend fun getDraftTaskReportSubmission(draftId: Int) =
        draftTaskReportDao.getDraftTaskReportSubmission(
            draftId = draftId,
            accountId = sharedPreferences.account?.id ?: 0
        )

    suspend fun deleteDraftTaskReportSubmission(draftId: Int) =
        draftTaskReportDao.deleteDraft(draftId = draftId)

    suspend fun getTotalDraftSaved() =
        draftTaskReportDao.getTotalDraftSaved()

    /**
     * Counts only drafts of the current account and branch, unlike getTotalDraftSaved, which
     * counts all stored drafts.
     */
    suspend fun getTotalDraftSavedCurrentAgent() =
        draftTaskReportDao.getCountDraftTaskReports(
            accountId = sharedPreferences.account?.id ?: 0,
            currentBranchId = sharedPreferences.currentBranchId
        )

    suspend fun getTaskReportAssignment(
        assignmentId: Int,
        partnerId: Int?,
    ) = taskReportService.getTaskReportAssignment(
        id = assignmentId,
        idPartner = partnerId,
    )

    /**
     * The request runs only when the returned flow is collected, and each collection fires a fresh
     * network call that emits a single value.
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
        emit(
            taskReportService.getTaskReportAssignmentList(
                idBranch = branchId,
                idPartner = partnerId,
                date = date,
                limit = limit,
                skip = skip,
                idEmptySlot = shiftId,
                assignmentType = assignmentFor.toString(),
                isDefaultAssignment = isDefaultAssignment,
            ).toTaskReports()
        )
    }

    /**
     * A null reportDate lists every draft of the account and branch; a non-null one narrows the
     * list to that date.
     */
    suspend fun getDraftTaskReports(reportDate: String?): List<DraftTaskReportEntity> =
        if (reportDate != null) draftTaskReportDao.getDraftTaskReports(
            accountId = sharedPreferences.account?.id ?: 0,
            currentBranchId = sharedPreferences.currentBranchId,
            reportDate = reportDate
        ) else draftTaskReportDao.getDraftTaskReports(
            accountId = sharedPreferences.account?.id ?: 0,
            currentBranchId = sharedPreferences.currentBranchId,
        )

    suspend fun deleteDrafts(draftIds: Collection<Int>) =
        draftTaskReportDao.deleteDrafts(ids = draftIds)

    suspend fun postValidateTaskReportSubmission(
        body: ValidateTaskReportSubmissionBody,
    ) = taskReportService.postValidateTaskReportSubmission(
        body = body,
    )

    /**
     * The idempotency key is passed through unchanged; reusing the same key on a retry is up to
     * the caller.
     */
    suspend fun postTaskReportSubmission(
        body: TaskReportSubmissionBody,
        idempotencyKey: String?,
    ) = taskReportService.postTaskReportSubmission(
        body = body,
        idempotencyKey = idempotencyKey,
    )

    /**
     * The timestamp passed as firstDraftedAtInMillis is stored in lastDraftedAtInMillis, so a new
     * draft starts with that instant as its last-drafted time.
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
        draftTaskEntity = DraftTaskReportEntity(
            accountId = sharedPreferences.account?.id ?: 0,
            taskId = taskId,
            draftNotes = draftNotes,
            answers = answerSchema,
            firstDraftedAt = firstDraftedAt,
            lastDraftedAt = lastDraftedAt,
            lastDraftedAtInMillis = firstDraftedAtInMillis,
            reportDate = reportDate,
            shiftId = shiftId,
            digitalFormId = digitalFormId,
            workLocation = workLocation,
            schedule = schedule,
            sessionId = sessionId,
            taskTitle = formTitle,
            noteImages = noteImages,
            digitalFormType = digitalFormType.toStringValue(),
            checkInTime = startFillingAt,
            idBranch = branchId,
        )
    )

    suspend fun updateDraftTaskReport(
        draftId: Int,
        draftNotes: String?,
        answerSchema: String?,
        lastDraftedAt: String?,
        noteImages: String?,
    ) = draftTaskReportDao.updateDraftSubmission(
        draftId = draftId,
        draftNotes = draftNotes,
        answers = answerSchema,
        lastDraftedAt = lastDraftedAt,
        noteImages = noteImages,
    )

    /**
     * Cold flow emitting only the data part of one response; branchId is sent as the product
     * branch filter and partnerId as the client id.
     */
    suspend fun getProductSkus(
        query: String,
        limit: Int,
        branchId: Int? = null,
        selectedProductGroups: List<String>? = null,
        selectedProductCategories: List<String>? = null,
        selectedProductBrands: List<String>? = null,
        selectedProductNames: List<String>? = null,
        selectedSkuVariants: List<String>? = null,
        partnerId: Int? = null,
    ) = flow {
        emit(
            value = taskReportService.getProductSkus(
                query = query,
                limit = limit,
                selectedProductBranches = branchId,
                selectedProductGroups = selectedProductGroups,
                selectedProductCategories = selectedProductCategories,
                selectedProductBrands = selectedProductBrands,
                selectedProductNames = selectedProductNames,
                selectedSkuVariants = selectedSkuVariants,
                clientId = partnerId,
            ).data
        )
    }

    suspend fun getProductExistence(
        skuNames: List<String>?,
        skuCodes: List<String>?,
    ) = flow {
        emit(
            value = taskReportService.getProductExistence(
                names = skuNames,
                codes = skuCodes,
            )
        )
    }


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
            accountId = sharedPreferences.account?.id ?: 0,
            taskId = taskId,
            draftNotes = draftNotes,
            answers = "",
            firstDraftedAt = firstDraftedAt,
            lastDraftedAt = lastDraftedAt,
            lastDraftedAtInMillis = firstDraftedAtInMillis,
            reportDate = reportDate,
            shiftId = shiftId,
            digitalFormId = digitalFormId,
            workLocation = workLocation,
            schedule = schedule,
            sessionId = sessionId,
            taskTitle = formTitle,
            noteImages = "",
            digitalFormType = DigitalFormType.Stock.toStringValue(),
            checkInTime = startFillingAt,
            idBranch = branchId,
        )
        // Parent row goes in first because its returned row id becomes the foreign key of the
        // stock header; the Long id is narrowed with toInt(), so ids beyond Int range would wrap.
        val idDraftTask = stockReportDao.putDraftReport(draftTaskReport)
        // Supporting file notes go into supportingDataNotes while supportingDataNotes goes into
        // notes; the same crossed mapping is used on update, so both paths stay consistent.
        val draftStock = DraftTaskStockReportsEntity(
            idDraftTask = idDraftTask.toInt(),
            imageUrls = supportingDataFiles,
            supportingDataNotes = supportingDataFilesNotes,
            reference = supportingDataReference,
            notes = supportingDataNotes
        )
        // The stock header id returned here keys every SKU row below, so the header must exist
        // before any SKU insert.
        val idDraftStock = stockReportDao.putDraftStockReport(draftStock)
        // A SKU with a null id or stock is stored as 0 rather than dropped, so an empty list
        // simply inserts no rows.
        val draftStockSkus = skuDetails.map {
            DraftTaskStockReportSkusEntity(
                idSku = it.id ?: 0,
                idDraftTaskStock = idDraftStock.toInt(),
                actualStock = it.stock ?: 0,
                digitalFormType = DigitalFormType.Stock.toStringValue(),
                updatedAt = it.updated_at.orEmpty()
            )
        }
        stockReportDao.putDraftStockSKus(stockReportField = draftStockSkus)
        val stockNewSkus = newSkuDetails.map {
            DraftTaskStockReportNewSkusEntity(
                idDraftTaskStock = idDraftStock.toInt(),
                idSku = it.id,
                stock = it.stock ?: 0,
                notes = it.notes,
                imageUrl = it.skuImage,
                uom = it.uom,
                category = it.category,
                segment = it.segment,
                productDescription = it.productDescription,
                brandCode = it.brandCode,
                brandName = it.brandName,
                categoryCode = it.categoryCode,
                price = it.standardPrice?.toDouble(),
                productGroup = it.productGroup,
                productGroupCode = it.productGroupCode,
                productName1 = it.productName,
                productName2 = it.productName,
                skuCode = it.skuCode,
                skuName = it.skuName,
                skuVariant = it.skuVariant,
                skuVariantCode = it.skuVariantCode
            )
        }
        stockReportDao.putDraftStockNewSkus(stockReportNewField = stockNewSkus)
    }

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
        // Stock drafts keep no free-form answers or note images, so both are reset to empty
        // strings on every update, matching what the insert stored.
        draftTaskReportDao.updateDraftSubmission(
            draftId = draftId,
            draftNotes = draftNotes,
            answers = "",
            lastDraftedAt = lastDraftedAt,
            noteImages = ""
        )
        stockReportDao.updateDraftStockReport(
            id = draftStockReportId,
            imageUrls = supportingDataFiles,
            supportingDataNotes = supportingDataFilesNotes,
            reference = supportingDataReference,
            notes = supportingDataNotes
        )
        // Update replaces SKU rows wholesale: old rows for this stock header are deleted, then the
        // current lists are reinserted. Passing empty lists therefore clears all SKUs. These steps
        // run one by one here, so a failure partway can leave the header updated with SKUs
        // removed.
        stockReportDao.deleteDraftStockSkus(idStock = draftStockReportId)
        stockReportDao.deleteDraftStockNewSkus(idStock = draftStockReportId)

        val stockReportSkus = skuDetails.map { it.toStockSkuEntity(idStock = draftStockReportId) }
        stockReportDao.putDraftStockSKus(stockReportField = stockReportSkus)
        val stockReportNewSku = newSkuDetails.map { it.toStockNewSkuEntity(idStock = draftStockReportId) }
        stockReportDao.putDraftStockNewSkus(stockReportNewField = stockReportNewSku)
    }

    suspend fun getDraftStockTaskReport(
        draftId: Int,
    ) = stockReportDao.getDraftStock(idDraftTaskReport = draftId)

    suspend fun deleteDraftStockTaskReport(
        draftId: Int,
    ) = stockReportDao.deleteDraft(draftId = draftId)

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
            accountId = sharedPreferences.account?.id ?: 0,
            taskId = taskId,
            draftNotes = draftNotes,
            answers = answerCustomQuestion,
            firstDraftedAt = firstDraftedAt,
            lastDraftedAt = lastDraftedAt,
            lastDraftedAtInMillis = firstDraftedAtInMillis,
            reportDate = reportDate,
            shiftId = shiftId,
            digitalFormId = digitalFormId,
            workLocation = workLocation,
            schedule = schedule,
            sessionId = sessionId,
            taskTitle = formTitle,
            noteImages = "",
            digitalFormType = DigitalFormType.Sales.toStringValue(),
            checkInTime = startFillingAt,
            idBranch = branchId,
        )
        // Same chain as the stock draft: task row, then sales header keyed by its id, then SKU
        // rows keyed by the header id. Each step needs the id returned by the one before.
        val idDraftTask = salesReportDao.putDraftReport(draftTaskReport)
        val draftSales = DraftTaskSalesReportsEntity(
            idDraftTask = idDraftTask.toInt(),
            totalPaidToday = totalPaid,
            totalPaidTodayNotes = totalPaidNotes,
            imageUrls = supportingDataFiles,
            supportingDataNotes = supportingDataFilesNotes,
            reference = supportingDataReference,
            notes = supportingDataNotes
        )
        val idDraftSales = salesReportDao.putDraftSalesReport(draftSales)
        val draftSalesSkus = skuDetails.map { it.toSalesSkuEntity(idSales = idDraftSales.toInt()) }
        salesReportDao.putDraftSalesSKus(salesReportField = draftSalesSkus)
        val salesNewSkus = newSkuDetails.map { it.toSalesNewSkuEntity(idSales = idDraftSales.toInt()) }
        salesReportDao.putDraftSalesNewSkus(salesReportNewField = salesNewSkus)
    }

    suspend fun getDraftSalesTaskReport(
        draftId: Int,
    ) = salesReportDao.getDraftSales(idDraftTaskReport = draftId)

    suspend fun deleteDraftSalesTaskReport(
        draftId: Int,
    ) = salesReportDao.deleteDraft(draftId = draftId)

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
        // Unlike stock drafts, sales drafts carry custom question answers in the answers column,
        // so they are written here instead of being cleared.
        draftTaskReportDao.updateDraftSubmission(
            draftId = draftId,
            draftNotes = draftNotes,
            answers = answerCustomQuestion,
            lastDraftedAt = lastDraftedAt,
            noteImages = "",
        )
        salesReportDao.updateDraftSalesReport(
            id = draftSalesReportId,
            totalPaidToday = totalPaid,
            totalPaidTodayNotes = totalPaidNotes,
            imageUrls = supportingDataFiles,
            supportingDataNotes = supportingDataFilesNotes,
            reference = supportingDataReference,
            notes = supportingDataNotes
        )
        // Like the stock update, existing sales SKU and new-SKU rows are deleted before the
        // current lists are inserted, so the stored set always equals the lists passed in.
        salesReportDao.deleteDraftSalesSkus(idSales = draftSalesReportId)
        salesReportDao.deleteDraftSalesNewSkus(idSales = draftSalesReportId)

        val salesReportSkus = skuDetails.map { it.toSalesSkuEntity(idSales = draftSalesReportId) }
        salesReportDao.putDraftSalesSKus(salesReportField = salesReportSkus)
        val salesReportNewSku = newSkuDetails.map { it.toSalesNewSkuEntity(idSales = draftSalesReportId) }
        salesReportDao.putDraftSalesNewSkus(salesReportNewField = salesReportNewSku)
    }

    suspend fun getTaskReportSubmission(
        submissionId: Int,
    ) = taskReportService.getTaskReportSubmission(
        submissionId = submissionId,
    )

    /**
     * The session id is sent in the draftId slot of the service call.
     */
    suspend fun putTaskReportSubmission(
        submissionId: Int,
        sessionId: String?,
        body: TaskReportSubmissionDetailBody,
        idempotencyKey: String?,
    ) = taskReportService.putTaskReportSubmission(
        submissionId = submissionId,
        draftId = sessionId,
        body = body,
        idempotencyKey = idempotencyKey,
    )

    /**
     * Returns null when there is no account, no client id, or a client id that is not a valid
     * integer.
     */
    fun fetchClientId() =
        sharedPreferences.account?.client_id?.toIntOrNull()
}
