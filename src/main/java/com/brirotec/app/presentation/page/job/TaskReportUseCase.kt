/*
 * Passes requests from the job report screens to five repositories, covering branches and shifts,
 * product SKU search, filter lookups, saved drafts and one configuration check. Most methods hand
 * their arguments straight on and return the repository's Flow, Response or value unchanged. The
 * two upsert methods choose between creating and updating a stock or sales draft by looking at the
 * draft id. The SKU filter lookups form a chain in which each narrower list is filtered by the
 * selections already made at the broader levels. The unregistered-SKU check answers through a
 * callback instead of a return value.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.mapper.toDraftTaskReport
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Branch
import com.brirotec.app.data.remote.model.BranchNextShift
import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import com.brirotec.app.data.repository.BranchRepository
import com.brirotec.app.data.repository.ConfigurationRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.SkuManagementsRepository
import com.brirotec.app.data.repository.TaskReportRepository
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.domain.model.TaskReports
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.util.Date

/**
 * Holds no state beyond the five injected repositories, so results, threading and failures are
 * whatever those repositories produce.
 */
class TaskReportUseCase(
    private val taskReportRepository: TaskReportRepository,
    private val branchRepository: BranchRepository,
    private val generalRepository: GeneralRepository,
    private val skuManagementsRepository: SkuManagementsRepository,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * The return type is inferred from the repository call, so a change there changes this
     * method's signature too.
     */
    suspend fun getTotalDraftSaved() = taskReportRepository.getTotalDraftSavedCurrentAgent()

    suspend fun getTaskReportAssignmentList(
        branchId: Int,
        date: String?,
        limit: Int,
        skip: Int,
        shiftId: Int?
    ): Flow<TaskReports> {
        // A null date or shiftId is passed through as null; the repository alone decides how it
        // filters or pages with these values.
        return taskReportRepository.getTaskReportAssignmentList(branchId, date, limit, skip, shiftId)
    }


    /**
     * The query defaults to null, so callers can list branches without a search term.
     */
    suspend fun getBranches(limit: Int, query: String? = null): Response<BaseResponse<Branch>> {
        return branchRepository.getBranches(limit, query)
    }

    suspend fun getBranchShifts(
        startDate: String?,
        endDate: String?,
        sort: String?,
        hideDayOff: Boolean
    ): Response<BaseResponse<BranchNextShift>> {
        // Forwards to getBranchShift, singular, in the same argument order; hideDayOff has no
        // default and must always be given.
        return branchRepository.getBranchShift(startDate, endDate, sort, hideDayOff)
    }

    suspend fun getDraftTaskReports(reportDate: String?): List<DraftTaskReport> {
        // Turns each stored row into the domain model with toDraftTaskReport; map keeps the
        // repository's order, and an empty result stays empty.
        return taskReportRepository.getDraftTaskReports(reportDate).map { it.toDraftTaskReport() }
    }

    suspend fun deleteDraft(draftId: Int) {
        taskReportRepository.deleteDraftTaskReportSubmission(draftId)
    }

    /**
     * A null collection is forwarded as null and is not turned into an empty one here.
     */
    suspend fun deleteDrafts(draftIds: Collection<Int>?) {
        taskReportRepository.deleteDrafts(draftIds)
    }

    /**
     * Can be null, so callers must handle a missing server time.
     */
    suspend fun fetchGeneralTime(): Date? = generalRepository.fetchGeneralTime()

    suspend fun getProductSkus(
        query: String?,
        limit: Int,
        branchId: Int? = null,
        selectedProductGroups: List<String>? = null,
        selectedProductCategories: List<String>? = null,
        selectedProductBrands: List<String>? = null,
        selectedProductNames: List<String>? = null,
        selectedSkuVariants: List<String>? = null,
        partnerId: Int? = null
    ): Flow<List<ProductSkuResponse>> {
        // All filter lists default to null and keep their positions when forwarded; partnerId is
        // last, so positional callers must not reorder them.
        return taskReportRepository.getProductSkus(
            query,
            limit,
            branchId,
            selectedProductGroups,
            selectedProductCategories,
            selectedProductBrands,
            selectedProductNames,
            selectedSkuVariants,
            partnerId
        )
    }

    suspend fun fetchProductSkuDetail(productSkuId: Int) =
        taskReportRepository.fetchProductSkuDetail(productSkuId)


    suspend fun getProductExistence(
        skuNames: List<String>?,
        skuCodes: List<String>?
    ): Flow<ExistSkuNameResponse> {
        return taskReportRepository.getProductExistence(skuNames, skuCodes)
    }

    suspend fun getSkuProductGroups(query: String?, limit: Int): Flow<List<SkuPropertyResponse>> =
        skuManagementsRepository.getSkuProductGroups(query, limit)

    /**
     * Categories are narrowed by the chosen product groups, the first step of the chain that
     * continues through brands, products and variants.
     */
    suspend fun getSkuProductCategories(
        query: String?,
        limit: Int,
        selectedProductGroups: List<String>?
    ): Flow<List<SkuPropertyResponse>> =
        skuManagementsRepository.getSkuProductCategories(query, limit, selectedProductGroups)

    /**
     * Categories come before groups here, while getSkuProducts puts brands, then groups, then
     * categories; the calls are positional, so swapping two lists would filter by the wrong field
     * without any error.
     */
    suspend fun getSkuBrands(
        query: String?,
        limit: Int,
        selectedProductCategories: List<String>?,
        selectedProductGroups: List<String>?
    ): Flow<List<SkuPropertyResponse>> =
        skuManagementsRepository.getSkuBrands(
            query,
            limit,
            selectedProductCategories,
            selectedProductGroups
        )

    suspend fun getSkuProducts(
        query: String?,
        limit: Int,
        selectedProductBrands: List<String>?,
        selectedProductGroups: List<String>?,
        selectedProductCategories: List<String>?
    ): Flow<List<SkuProductsPropertyResponse>> =
        skuManagementsRepository.getSkuProducts(
            query,
            limit,
            selectedProductBrands,
            selectedProductGroups,
            selectedProductCategories
        )

    /**
     * Takes the widest set of filters, adding the chosen products to brands, groups and
     * categories.
     */
    suspend fun getSkuProductsVariants(
        query: String?,
        limit: Int,
        selectedProducts: List<String>?,
        selectedProductBrands: List<String>?,
        selectedProductGroups: List<String>?,
        selectedProductCategories: List<String>?
    ): Flow<List<SkuProductsVariantsPropertyResponse>> =
        skuManagementsRepository.getSkuProductsVariants(
            query,
            limit,
            selectedProducts,
            selectedProductBrands,
            selectedProductGroups,
            selectedProductCategories
        )

    /**
     * Takes the same filters as getSkuProductsVariants but emits plain strings instead of response
     * objects.
     */
    suspend fun getSkuVariants(
        query: String?,
        limit: Int,
        selectedProducts: List<String>?,
        selectedProductBrands: List<String>?,
        selectedProductGroups: List<String>?,
        selectedProductCategories: List<String>?
    ): Flow<List<String>> =
        skuManagementsRepository.getSkuVariants(
            query,
            limit,
            selectedProducts,
            selectedProductBrands,
            selectedProductGroups,
            selectedProductCategories
        )

    suspend fun getUoms(query: String?, limit: Int): Flow<List<UomItemResponse>> =
        skuManagementsRepository.getUoms(query, limit)

    /**
     * Saves a stock draft by either creating it or updating the existing one, and returns nothing;
     * null SKU lists are sent as empty lists in both branches.
     */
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
        // Both null and 0 mean no saved draft yet: draftId 0 creates a new draft, draftId 12
        // updates draft 12.
        if (draftId == null || draftId == 0) {
            taskReportRepository.postDraftStockTaskReport(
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
                skuDetails = skuDetails.orEmpty(),
                newSkuDetails = newSkuDetails.orEmpty(),
                branchId = branchId
            )
        } else {
            // An update sends only the fields that can change after the first save; taskId,
            // shiftId, form id, first-draft times, report date, location, schedule, session,
            // title, start time and branch are sent only on creation. A null draftStockReportId is
            // sent as 0.
            taskReportRepository.updateDraftStockTaskReport(
                draftId = draftId,
                draftStockReportId = draftStockReportId ?: 0,
                draftNotes = draftNotes,
                lastDraftedAt = lastDraftedAt,
                supportingDataReference = supportingDataReference,
                supportingDataNotes = supportingDataNotes,
                supportingDataFilesNotes = supportingDataFilesNotes,
                supportingDataFiles = supportingDataFiles,
                skuDetails = skuDetails.orEmpty(),
                newSkuDetails = newSkuDetails.orEmpty()
            )
        }
    }

    /**
     * Returns whatever the repository gives; nothing is mapped here.
     */
    suspend fun getDraftStockTaskReport(draftId: Int) =
        taskReportRepository.getDraftStockTaskReport(draftId)

    suspend fun deleteDraftStockTaskReport(draftId: Int) {
        taskReportRepository.deleteDraftStockTaskReport(draftId)
    }

    /**
     * Works like upsertDraftStockTaskReport but also carries the paid total, its notes and the
     * custom question answer.
     */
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
        skuDetails: List<SkuDetailUIModel>?,
        newSkuDetails: List<SkuDetailUIModel>?,

        totalPaid: Double,
        totalPaidNotes: String?,
        branchId: Int?,
        answerCustomQuestion: String?
    ) {
        // The same null-or-0 test as the stock upsert decides between creating and updating.
        if (draftId == null || draftId == 0) {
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
                skuDetails = skuDetails.orEmpty(),
                newSkuDetails = newSkuDetails.orEmpty(),
                totalPaid = totalPaid,
                totalPaidNotes = totalPaidNotes,
                answerCustomQuestion = answerCustomQuestion,
                branchId = branchId
            )
        } else {
            // totalPaid, its notes and the custom answer go out on every update, but branchId goes
            // out only on creation; a null draftSalesReportId becomes 0.
            taskReportRepository.updateDraftSalesTaskReport(
                draftId = draftId,
                draftSalesReportId = draftSalesReportId ?: 0,
                draftNotes = draftNotes,
                lastDraftedAt = lastDraftedAt,
                supportingDataReference = supportingDataReference,
                supportingDataNotes = supportingDataNotes,
                supportingDataFilesNotes = supportingDataFilesNotes,
                supportingDataFiles = supportingDataFiles,
                skuDetails = skuDetails.orEmpty(),
                newSkuDetails = newSkuDetails.orEmpty(),
                totalPaid = totalPaid,
                totalPaidNotes = totalPaidNotes,
                answerCustomQuestion = answerCustomQuestion
            )
        }
    }

    suspend fun getDraftSalesTaskReport(draftId: Int) =
        taskReportRepository.getDraftSalesTaskReport(draftId)

    suspend fun deleteDraftSalesTaskReport(draftId: Int) {
        taskReportRepository.deleteDraftSalesTaskReport(draftId)
    }

    /*
    Adding unregistered SKUs is allowed only when the blacklist has client ids
    and the current client is not among them.
     */
    fun isAbleToAddUnregisterSku(callback: (Boolean) -> Unit) {
        // The answer is given inside the configuration callback, so it arrives only after that
        // fetch calls back and never as a return value.
        configurationRepository.fetchBlacklistAddUnregisteredSku { blacklistAddUnregisteredSku ->
            val clientId: Int? = taskReportRepository.fetchClientId()
            // The safe call gives null when the configuration or its clientIds is null, and
            // contains is checked against the client id even when that id is null.
            val blacklistClientId: Boolean? =
                blacklistAddUnregisteredSku?.clientIds?.contains(clientId)
            val mustBeFalsy: Boolean? = blacklistClientId
            // Only a definite false gives true: with clientIds [3, 7], client 5 gives false and so
            // true, client 7 gives true and so false, and a null list gives null and so false.
            callback(mustBeFalsy == false)
        }
    }

    /**
     * The current time comes in as an argument instead of being read here, so the caller chooses
     * which clock measures expiry.
     */
    suspend fun deleteExpiredDraft(ttl: Long, currentTimeInMillis: Long) {
        taskReportRepository.deleteExpiredDraft(ttl, currentTimeInMillis)
    }
}
