/*
 * Drives a sales report form through an Orbit MVI container whose state is SalesReportState and
 * whose one-off events are SalesReportEffect. Most actions launch an intent that calls a use case
 * inside runCatching, reduces state and posts ShowError on failure. Per-SKU sale rows live apart
 * from the container in the _saleFlow StateFlow, so anything that adds or removes SKUs must update
 * both _saleFlow and the state lists newItems, hasEdited and items. getTaskDetail loads the
 * assignment header and then queues getProductSku. Drafts are fetched, saved and deleted through
 * the task report use case.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import android.os.StatFs
import androidx.lifecycle.ViewModel
import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.extension.data_type.mapToIds
import com.brirotec.app.core.extension.data_type.mapToValues
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.mapper.toAnswerSchemaMap
import com.brirotec.app.data.mapper.toNewProductSkus
import com.brirotec.app.data.mapper.toProductSkus
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import java.util.Date
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The use cases are injected. taskReportUseCase is internal so that code outside this class in the
 * same module can reach it.
 */
class SalesReportFormViewModel(
    internal val taskReportUseCase: TaskReportUseCase,
    private val taskReportSubmissionUseCase: TaskReportSubmissionUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val baseUseCase: BaseUseCase,
) : ViewModel(), ContainerHost<SalesReportState, SalesReportEffect> {

    /**
     * The container starts from a default SalesReportState, so fields such as branchId and
     * partnerId hold their defaults until setIntentData runs.
     */
    override val container = container<SalesReportState, SalesReportEffect>(SalesReportState())

    /**
     * Read through baseUseCase on every access. Nothing is cached here.
     */
    val account: Account
        get() = baseUseCase.account

    fun fetchProductDetail(productSku: SkuDetailUIModel) = intent(
        transformer = SalesReportFormViewModelFetchProductDetailClosure(productSku, this)
    )

    /**
     * Holds the SKU rows whose sale counts are edited by index. It is replaced as a whole list,
     * never mutated in place, so collectors see each change as a new value.
     */
    internal val _saleFlow = MutableStateFlow<List<SkuDetailUIModel>>(emptyList())

    /**
     * Hands all launch parameters to a single intent, so they reach state in one step before other
     * intents read them.
     */
    fun setIntentData(
        workLocation: String?,
        shiftId: Int,
        schedule: String?,
        date: Date?,
        branchId: Int,
        partnerId: Int?,
        partnerAttendanceId: Int?,
        isEnableSaveAsDraft: Boolean
    ) = intent(
        transformer = SalesReportFormViewModelSetIntentDataClosure(
            date, schedule, workLocation, shiftId, branchId, partnerId, partnerAttendanceId, isEnableSaveAsDraft
        )
    )

    /**
     * Failures are swallowed by runCatching, and the previous state is kept without any error
     * effect.
     */
    fun getSystemTime() = intent {
        runCatching {
            taskReportSubmissionUseCase.getSystemTime()
        }.onSuccess { systemTime ->
            reduce(SalesReportFormViewModelGetSystemTimeClosure1x2x1(systemTime))
        }
    }

    /**
     * A thrown error or a non-successful response leaves state unchanged without notifying the UI.
     */
    fun getSessionId() = intent {
        runCatching {
            uploadFileUseCase.getSessionId()
        }.onSuccess { response ->
            if (!response.isSuccessful) return@onSuccess
            reduce(
                SalesReportFormViewModelGetSessionIdClosure1x2x1(response)
            )
        }
    }

    /**
     * The first reduce runs before the request is sent. A partnerId of -1 is sent as null, meaning
     * no partner.
     */
    fun getTaskDetail(taskReportAssignmentId: Int) = intent {
        reduce(SalesReportFormViewModelGetTaskDetailClosure1x1)
        runCatching {
            taskReportSubmissionUseCase.getTaskReportAssignment(
                taskReportAssignmentId, state.partnerId.takeIf { it != -1 })
        }.onFailure {
            reduce(SalesReportFormViewModelGetTaskDetailClosure1x3x1)
            postSideEffect(SalesReportEffect.ShowError(it))
        }.onSuccess { response ->

            if (response.isSuccessful.not()) {
                reduce(SalesReportFormViewModelGetTaskDetailClosure1x4x2)
                postSideEffect(
                    SalesReportEffect.ShowErrorSalesReportDetail(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody(),
                        )
                    )
                )
                return@onSuccess
            }

            // A null body skips the header update but still falls through to getProductSku. A
            // missing limit or submission count becomes 0.
            response.body()?.let { taskReportAssignmentResponse ->
                val new = state.stockHeader.copy(
                    title = taskReportAssignmentResponse.title,
                    limit = taskReportAssignmentResponse.submissionLimitPerDay
                        ?: 0,
                    counter = taskReportAssignmentResponse.numberOfSubmissions ?: 0,
                    desc = taskReportAssignmentResponse.description,
                    trainingMaterial = taskReportAssignmentResponse.trainingMaterial,
                    bannerMaterial = taskReportAssignmentResponse.bannerImageUrl,
                    reportAssignmentDigitalFormId = taskReportAssignmentResponse.digitalFormId,
                    taskReportAssignmentId = taskReportAssignmentResponse.id
                )
                reduce(
                    SalesReportFormViewModelGetTaskDetailClosure1x4x1x1(taskReportAssignmentResponse, new)
                )
            }

            // Launches a separate intent, which reads state after the header reduce above has been
            // applied.
            getProductSku()

        }
    }

    /**
     * An empty query becomes null via toNullIfEmpty. Each selected filter set is turned into ids
     * and then strings, and a branchId or partnerId of -1 is sent as null. Errors thrown while
     * building the flow go to onFailure, while errors raised during collection go to the catch
     * operator.
     */
    fun getProductSku(query: String? = null) = intent {
        reduce(SalesReportFormViewModelGetProductSkuClosure1x1)
        runCatching {
            taskReportUseCase.getProductSkus(
                query = query?.toNullIfEmpty,
                limit = LIMIT_SHOW_FOOTER_INFO,
                branchId = state.branchId?.takeIf { it != -1 },
                selectedProductGroups = state.selectedProductGroups?.mapToIds()?.map(Int::toString),
                selectedProductCategories = state.selectedProductCategories?.mapToIds()?.map(Int::toString),
                selectedProductBrands = state.selectedProductBrands?.mapToIds()?.map(Int::toString),
                selectedProductNames = state.selectedProductNames?.mapToIds()?.map(Int::toString),
                selectedSkuVariants = state.selectedSkuVariants?.mapToValues(),
                partnerId = state.partnerId?.takeIf { it != -1 }
            )
        }.onFailure {
            reduce(SalesReportFormViewModelGetProductSkuClosure1x3x1)
            postSideEffect(
                SalesReportEffect.ShowError(it)
            )
        }.onSuccess { productResult ->
            productResult.catch(
                SalesReportFormViewModelGetProductSkuClosure1x4x1(this)
            ).collect(
                SalesReportFormViewModelGetProductSkuClosure1x4x2(this, this@SalesReportFormViewModel, query)
            )
        }
    }

    /**
     * Each set may be null, and the sets are passed on unchanged.
     */
    fun setFilter(
        selectedProductGroups: Set<DropDownValue>?,
        selectedProductCategories: Set<DropDownValue>?,
        selectedProductBrands: Set<DropDownValue>?,
        selectedProductNames: Set<DropDownValue>?,
        selectedSkuVariants: Set<DropDownValue>?,
    ) = intent(
        transformer = SalesReportFormViewModelSetFilterClosure(
            selectedProductGroups,
            selectedProductCategories,
            selectedProductBrands,
            selectedProductNames,
            selectedSkuVariants
        )
    )

    /**
     * A SKU already in newItems with the same safeId is removed first, so adding the same product
     * twice replaces it instead of duplicating it. removeSkus runs inside this intent, so its
     * changes are done before the size below is read.
     */
    fun addProduct(newSku: SkuDetailUIModel) = intent {
        val findByID = state.newItems.find { it.safeId == newSku.safeId }
        if (findByID != null) {
            removeSkus(listOf(findByID))
        }
        // The new item is appended at the current end of _saleFlow, so its index equals the list
        // size read here; the duplicate removal above has already shrunk the list.
        this@SalesReportFormViewModel.updateListAtIndex(_saleFlow.value.size, newSku)

        // Reads newItems after removeSkus has reduced, so the old duplicate is no longer in the
        // list.
        val items = state.newItems.toMutableList()
        items.add(newSku)

        reduce(SalesReportFormViewModelAddProductClosure1x3(items))
    }

    /**
     * Only selected items with a null id are sent for the existence check. mapNotNull drops
     * missing names or codes, so the two lists can differ in length and order does not pair them.
     */
    fun forwardAction() = intent {
        reduce(SalesReportFormViewModelForwardActionClosure1x1)
        runCatching {
            val newItemSelected = state.newItems.filter { it.id == null }
            taskReportUseCase.getProductExistence(
                skuNames = newItemSelected.mapNotNull { it.skuName },
                skuCodes = newItemSelected.mapNotNull { it.skuCode }
            )
        }.onFailure {
            reduce(SalesReportFormViewModelForwardActionClosure1x3x1)
            postSideEffect(SalesReportEffect.ShowError(it))
        }.onSuccess { product ->
            reduce(SalesReportFormViewModelForwardActionClosure1x4x1)
            product.catch(
                SalesReportFormViewModelForwardActionClosure1x4x2(this)
            ).collect(
                SalesReportFormViewModelForwardActionClosure1x4x3(this@SalesReportFormViewModel)
            )
        }
    }

    /**
     * Both lists are nullable and are passed to the transformer as given.
     */
    internal fun handleProductExistence(
        existSkuNames: List<String>?,
        existSkuCodes: List<String>?,
    ) = intent(
        transformer = SalesReportFormViewModelHandleProductExistenceClosure(existSkuNames, existSkuCodes, this)
    )

    internal fun getSkusEdit() = intent(
        transformer = SalesReportFormViewModelGetSkusEditClosure()
    )

    fun setAdditionalQuestionsAnswers(additionalQuestionsAnswers: Map<String, Any>?) = intent(
        transformer = SalesReportFormViewModelSetAdditionalQuestionsAnswersClosure(additionalQuestionsAnswers)
    )

    /**
     * Out-of-range indices are ignored, and a sale of 0 stays at 0, never going negative.
     */
    fun decreaseSaleAtIndex(index: Int) {
        val item = _saleFlow.value.getOrNull(index) ?: return
        if (item.sale <= 0) return
        val updatedItem = item.copy(sale = item.sale - 1)
        updateListAtIndex(index, updatedItem)
    }

    fun increaseSaleAtIndex(index: Int) {
        val item = _saleFlow.value.getOrNull(index) ?: return
        // The sale count is capped at 999. For example, 998 becomes 999, and 999 stays 999.
        val updatedItem = item.copy(sale = min(item.sale + 1, 999))
        updateListAtIndex(index, updatedItem)
    }

    /**
     * The new value is stored as given, without the 0..999 bounds that the step methods apply.
     */
    fun updateSaleAtIndex(index: Int, newValue: Int) {
        val item = _saleFlow.value.getOrNull(index) ?: return
        val updatedItem = item.copy(sale = newValue)
        updateListAtIndex(index, updatedItem)
    }

    /**
     * Finds the row by safeId rather than by index and replaces the whole item. If no row matches,
     * nothing happens.
     */
    fun updateSalePrice(skuDetailModel: SkuDetailUIModel) {
        val index = _saleFlow.value.indexOfFirst { it.safeId == skuDetailModel.safeId }
        if (index >= 0) {
            updateListAtIndex(index, skuDetailModel)
        }
    }

    /**
     * These setters are not suspending and return at once. Each one queues an intent, and the
     * actual replacement runs on Dispatchers.IO.
     */
    private fun updateListAtIndex(index: Int, newValue: SkuDetailUIModel) = intent {
        withContext(
            Dispatchers.IO,
            SalesReportFormViewModelUpdateListAtIndexClosure1x1(this@SalesReportFormViewModel, index, newValue, this)
        )
    }

    /**
     * Free bytes are block size times available blocks, divided by 1048576 with truncation. For
     * example, 4096-byte blocks with 512000 free give 2097152000 bytes, which is 2000.
     */
    private fun megabytesAvailable(dirPath: String): Long {
        val stat = StatFs(dirPath)
        val availableBlocksLong = stat.availableBlocksLong
        val availableSize = stat.blockSizeLong * availableBlocksLong
        // bytes per megabyte
        return availableSize / 1048576
    }

    /**
     * The default argument is evaluated at each call, so free space is measured on the calling
     * thread unless a value is passed in.
     */
    fun navigateToSaveAsDraft(dirPath: String, availableSpace: Long = megabytesAvailable(dirPath)) = intent(
        transformer = SalesReportFormViewModelNavigateToSaveAsDraftClosure(availableSpace)
    )

    /**
     * The caller supplies the timestamp, so the draft time does not depend on the clock inside the
     * transformer.
     */
    fun saveAsDraft(notes: String, now: Date) = intent(
        transformer = SalesReportFormViewModelSaveAsDraftClosure(now, this, notes)
    )

    /**
     * The date formatters are passed in, and the reducer uses them to turn the draft's string
     * dates into Date values.
     */
    fun fetchTaskDetailFromDraft(
        draftId: Int,
        formatReportDate: (reportDate: String) -> Date,
        formatLastUpdate: (lastUpdate: String) -> Date,
    ) = intent {
        runCatching {
            // Reducing inside runCatching means an exception from this reduce is also routed to
            // onFailure.
            reduce(SalesReportFormViewModelFetchTaskDetailFromDraftClosure1x1x1)
            taskReportUseCase.getDraftSalesTaskReport(draftId)
        }.onSuccess { draft ->
            val prevStateTemp = state.hasEdited.toMutableMap()
            val newTemp = draft?.toNewProductSkus()
            draft?.toProductSkus()?.forEach {
                prevStateTemp[it.safeId] = it
            }
            newTemp?.forEach {
                if (it.sale > 0) {
                    prevStateTemp[it.safeId] = it
                }
            }

            val answersMap = draft?.toAnswerSchemaMap()

            reduce(
                SalesReportFormViewModelFetchTaskDetailFromDraftClosure1x2x3(
                    draft,
                    formatLastUpdate,
                    formatReportDate,
                    prevStateTemp,
                    newTemp,
                    answersMap
                )
            )
        }.onFailure {
            reduce(SalesReportFormViewModelFetchTaskDetailFromDraftClosure1x3x1)
            postSideEffect(
                SalesReportEffect.ShowError(it)
            )
        }
    }

    /**
     * The loading reduce happens inside runCatching before the delete call. Success shows the
     * delete dialog, and failure shows the error.
     */
    fun deleteDraft(draftId: Int) = intent {
        runCatching {
            reduce(SalesReportFormViewModelDeleteDraftClosure1x1x1)
            taskReportUseCase.deleteDraftSalesTaskReport(draftId)
        }.onSuccess {
            reduce(SalesReportFormViewModelDeleteDraftClosure1x2x1)
            postSideEffect(
                SalesReportEffect.ShowSuccessDeleteDraftDialog
            )
        }.onFailure {
            reduce(SalesReportFormViewModelDeleteDraftClosure1x3x1)
            postSideEffect(
                SalesReportEffect.ShowError(it)
            )
        }
    }

    /**
     * A public entry point that runs removeSkus in its own intent.
     */
    fun removeDuplicateSku(existSkus: List<SkuDetailUIModel>) = intent { removeSkus(existSkus) }

    /**
     * Works as an extension on the intent syntax, so other intents such as addProduct can call it
     * without starting a new intent. It removes the given SKUs from newItems, hasEdited, _saleFlow
     * and items, so none of them still shows a removed SKU.
     */
    private suspend fun SimpleSyntax<SalesReportState, SalesReportEffect>.removeSkus(existSkus: List<SkuDetailUIModel>) {
        // update new item selected
        val currentItems = state.newItems.toMutableList()
        currentItems.removeIf(SalesReportFormViewModelRemoveDuplicateSkuClosure1x1(existSkus)::invoke)
        // update list selected that have sale
        val currentSaleItems = state.hasEdited.toMutableMap()
        currentSaleItems.entries.removeIf(SalesReportFormViewModelRemoveDuplicateSkuClosure1x2(existSkus)::invoke)

        // update flow item
        val flowItems = _saleFlow.value.toMutableList()
        flowItems.removeIf(SalesReportFormViewModelRemoveDuplicateSkuClosure1x3(existSkus)::invoke)

        // update items
        val items = state.items.toMutableList()
        items.removeIf(SalesReportFormViewModelRemoveDuplicateSkuClosure1x4(existSkus)::invoke)

        // assign flow item to flow variable
        _saleFlow.value = flowItems

        reduce(
            SalesReportFormViewModelRemoveDuplicateSkuClosure1x5(currentSaleItems, items, currentItems)
        )
    }

    /**
     * Launches two independent intents, so the two counts can arrive in either order. A failure
     * keeps the previous count.
     */
    fun getCurrentSavedDraft() {
        getCurrentSavedDraftSubmission()
        getCurrentSavedDraftTaskReport()
    }

    private fun getCurrentSavedDraftSubmission() = intent {
        runCatching {
            taskReportSubmissionUseCase.getTotalDraftSavedSubmission()
        }.onSuccess {
            // The count returned by the use case is narrowed with toInt before it is stored.
            reduce(SalesReportFormViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(it.toInt()))
        }
    }

    private fun getCurrentSavedDraftTaskReport() = intent {
        runCatching {
            taskReportSubmissionUseCase.getTotalDraftSavedTaskReport()
        }.onSuccess {
            reduce(SalesReportFormViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(it.toInt()))
        }
    }

    fun openFilter() = intent(
        transformer = SalesReportFormViewModelOpenFilterClosure()
    )

    fun changeHeaderState() = intent(
        transformer = SalesReportFormViewModelChangeHeaderStateClosure()
    )

    fun showDialogLeaveConfirmation() = intent(
        transformer = SalesReportFormViewModelShowDialogLeaveConfirmationClosure()
    )

    fun updateReportDate(reportDate: Date) = intent(
        transformer = SalesReportFormViewModelUpdateReportDateClosure(reportDate)
    )

    fun setEmptyProduct() = intent {
        // The flow is cleared before state so both sides end empty.
        _saleFlow.value = emptyList()
        reduce(SalesReportFormViewModelSetEmptyProductClosure1x1)
    }

    /**
     * Membership uses equals on SkuDetailUIModel, so an edited entry with sale above 0 is removed
     * unless an equal item is in productSelected. removeDuplicateSku starts a further intent, so
     * the removal is not finished when this intent ends.
     */
    fun updateProductSelectedFromForward(productSelected: ArrayList<SkuDetailUIModel>) = intent {
        val uncheckedSkus = state.hasEdited.values
            .filter { editedItem -> editedItem !in productSelected && editedItem.sale > 0 } // All items that have been un-checked
        removeDuplicateSku(uncheckedSkus)
    }

    fun setSummary(summary: SummaryUiModel) = intent(
        transformer = SalesReportFormViewModelSetSummaryClosure(summary)
    )

    fun getSummary(): SummaryUiModel? {
        // Reads a snapshot of the current state synchronously instead of going through an intent.
        val state = this.container.stateFlow.value
        // Check if all summary properties are null, if so, return null
        if (
            state.supportingFiles == null &&
            state.supportingReferenceCode == null &&
            state.supportingNotes == null &&
            state.totalPricePaid == null &&
            state.totalPricePaidNotes == null
        ) {
            return null
        }
        return SummaryUiModel(
            state.supportingFiles,
            state.supportingReferenceCode,
            state.supportingNotes,
            state.totalPricePaid,
            state.totalPricePaidNotes
        )
    }

    companion object {
        /**
         * Sent as the limit for each getProductSkus request.
         */
        const val LIMIT_SHOW_FOOTER_INFO = 100
    }

}
