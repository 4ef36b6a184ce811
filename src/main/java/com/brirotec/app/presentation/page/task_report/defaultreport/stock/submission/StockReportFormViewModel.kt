/*
 * Keeps the state of a stock report form in an Orbit MVI container and holds the editable SKU rows
 * in a separate StateFlow, `_stocksFlow`. The stock buttons and text input find a row by index,
 * change its stock and send the changed row through updateListAtIndex, which runs inside an intent
 * on Dispatchers.IO. Remote and local work (task detail, product SKUs, product existence, drafts,
 * session id, system time) runs inside intents wrapped in runCatching, and most failures reduce
 * state and post StockReportFormEffect.Error. getTaskDetail goes on to getProductSku after a
 * successful response, and several public methods only pass their arguments to a transformer
 * object given to intent.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import android.os.StatFs
import androidx.lifecycle.ViewModel
import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.extension.data_type.mapToIds
import com.brirotec.app.core.extension.data_type.mapToValues
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.mapper.toNewProductSkus
import com.brirotec.app.data.mapper.toProductSkus
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.util.Date

/**
 * The use cases are injected, and taskReportUseCase and `_stocksFlow` are internal, so other code
 * in the same module can reach them directly.
 */
class StockReportFormViewModel(
    private val taskReportSubmissionUseCase: TaskReportSubmissionUseCase,
    internal val taskReportUseCase: TaskReportUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val baseUseCase: BaseUseCase,
) : ViewModel(), ContainerHost<StockReportFormState, StockReportFormEffect> {

    /**
     * The container starts from a default StockReportFormState(), and every intent below reads
     * `state` and changes it only through reduce.
     */
    override val container = container<StockReportFormState, StockReportFormEffect>(
        StockReportFormState())

    /**
     * The row list lives outside the container state and is read synchronously by index, so an
     * index means the row's position at the moment of the call.
     */
    internal val _stocksFlow = MutableStateFlow<List<SkuDetailUIModel>>(emptyList())

    /**
     * An index with no row is ignored because getOrNull returns null. A null stock counts as 0, so
     * it would become -1 and is dropped, while a stock of 3 becomes 2 and a stock of 0 stays 0.
     */
    fun decreaseStockAtIndex(index: Int) {
        val clickedItem = _stocksFlow.value.getOrNull(index)
        if (clickedItem != null) {
            val stock = (clickedItem.stock ?: 0).minus(1)
            if (stock >= 0) {
                updateListAtIndex(index, clickedItem.copy(stock = stock))
            }
        }
    }

    /**
     * A null stock counts as 0, so the first tap gives 1. A stock of 999 would become 1000 and
     * minOf keeps it at 999, so the buttons never push a row above 999.
     */
    fun increaseStockAtIndex(index: Int) {
        val clickedItem = _stocksFlow.value.getOrNull(index)
        if (clickedItem != null) {
            val stock = (clickedItem.stock ?: 0).plus(1)
            updateListAtIndex(
                index = index,
                newValue = clickedItem.copy(stock = minOf(stock, 999)), //limit max item size to 999
            )
        }
    }

    /**
     * Unlike the buttons, this stores the given value unchanged, including null and numbers
     * outside 0..999.
     */
    fun updateStockAtIndex(index: Int, newValue: Int?) {
        val clickedItem = _stocksFlow.value.getOrNull(index)
        if (clickedItem != null) {
            updateListAtIndex(
                index = index,
                newValue = clickedItem.copy(stock = newValue)
            )
        }
    }

    /**
     * The update is queued as an intent, so it runs after the caller returns but uses the row the
     * caller built from the list as it was at call time.
     */
    private fun updateListAtIndex(index: Int, newValue: SkuDetailUIModel) {
        intent {
            // Runs StockReportFormViewModelUpdateListAtIndexClosure1x1 as the block on
            // Dispatchers.IO and passes it the index, the new row, this view model and the intent
            // scope.
            withContext(
                Dispatchers.IO,
                StockReportFormViewModelUpdateListAtIndexClosure1x1(this@StockReportFormViewModel, index, newValue, this)
            )
        }
    }

    /**
     * runCatching has no onFailure here, so a thrown exception is swallowed. An unsuccessful
     * response is ignored as well, so state changes only on success.
     */
    fun getSessionId() {
        intent {
            runCatching {
                uploadFileUseCase.getSessionId()
            }.onSuccess {
                if (it.isSuccessful) {
                    reduce(StockReportFormViewModelGetSessionIdClosure1x2x1(it))
                }
            }
        }
    }

    /**
     * Runs inside its own intent and also queues updateListAtIndex as a second intent.
     */
    fun addProduct(newSku: SkuDetailUIModel) {
        intent {
            // The index equals the current list size, so with three rows the new SKU is given
            // index 3, just past the last row.
            updateListAtIndex(index = _stocksFlow.value.size, newValue = newSku)
            // Copies newItems instead of changing state in place, and the longer list reaches
            // state only through the reduce below.
            val newItems = state.newItems.toMutableList().apply {
                add(newSku)
            }
            reduce(StockReportFormViewModelAddProductClosure1x1(newItems))
        }
    }

    fun fetchProductDetail(skuDetail: SkuDetailUIModel) {
        intent(transformer = StockReportFormViewModelFetchProductDetailClosure(skuDetail, this))
    }

    fun setIntentData(
        workLocation: String?,
        shiftId: Int?,
        schedule: String?,
        reportDate: Date?,
        branchId: Int?,
        partnerId: Int?,
        partnerAttendanceId: Int?,
        isEnableSaveAsDraft: Boolean,
    ) {
        // The arguments go to the transformer in a different order from the parameter list, with
        // reportDate first, so that constructor decides the order.
        intent(
            transformer = StockReportFormViewModelSetIntentDataClosure(
                reportDate,
                schedule,
                workLocation,
                shiftId,
                branchId,
                partnerId,
                partnerAttendanceId,
                isEnableSaveAsDraft
            )
        )
    }

    /**
     * Failures leave state unchanged, and only a returned value reaches state, through the reducer
     * built from it.
     */
    fun getSystemTime() {
        intent {
            runCatching {
                taskReportSubmissionUseCase.getSystemTime()
            }.onSuccess {
                reduce(StockReportFormViewModelGetSystemTimeClosure1x2x1(it))
            }
        }
    }

    fun getTaskDetail(taskReportAssignmentId: Int) {
        intent {
            // The loading reduce is applied before the network call starts.
            reduce(StockReportFormViewModelGetTaskDetailClosure1x1)
            runCatching {
                // A partnerId of -1 is treated like no partner. For example, -1 becomes null and 7
                // stays 7.
                val partnerId = state.partnerId?.takeIf { it != -1 }
                taskReportSubmissionUseCase.getTaskReportAssignment(taskReportAssignmentId, partnerId)
            }.onFailure {
                reduce(StockReportFormViewModelGetTaskDetailClosure1x3x1)
                postSideEffect(StockReportFormEffect.Error(exception = it))
            }.onSuccess { response ->
                if (response.isSuccessful) {
                    // A successful response with a null body skips the header update but still
                    // loads SKUs. A missing daily limit or submission count is stored as 0.
                    response.body()?.let { body ->
                        val stockHeaderModel = state.stockHeader.copy(
                            title = body.title,
                            limit = body.submissionLimitPerDay ?: 0,
                            counter = body.numberOfSubmissions ?: 0,
                            desc = body.description,
                            trainingMaterial = body.trainingMaterial,
                            reportAssignmentDigitalFormId = body.digitalFormId,
                            taskReportAssignmentId = body.id,
                            bannerMaterial = body.bannerImageUrl
                        )
                        reduce(StockReportFormViewModelGetTaskDetailClosure1x4x1x1(stockHeaderModel))
                    }
                    // getProductSku starts its own intent, queued after the header reduce has been
                    // applied.
                    getProductSku()
                } else {
                    // For an unsuccessful response, the HTTP code and the raw error body are
                    // passed to the view in the effect.
                    reduce(StockReportFormViewModelGetTaskDetailClosure1x4x2)
                    postSideEffect(
                        StockReportFormEffect.ShowErrorStockReportDetail(
                            ResultState.Error(errorCode = response.code(), data = response.errorBody())
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches product SKUs using the query and the currently selected filters.
     * */
    fun getProductSku(query: String? = null) {
        intent {
            // The loading reduce runs before the request, and both success and failure paths below
            // reduce again.
            reduce(StockReportFormViewModelGetProductSkuClosure1x1)

            runCatching {
                val queryCleared = query?.toNullIfEmpty
                // A branchId of -1 is treated like no branch, the same rule used for partnerId
                // below.
                val branchId = state.branchId.takeIf { it != -1 }
                // Each selected filter set becomes a list of ids and then strings, so {3, 5} is
                // sent as ["3", "5"]. A null selection stays null all the way to the call.
                val selectedGroupIds = state.selectedProductGroups?.mapToIds()
                val selectedCategoryIds = state.selectedProductCategories?.mapToIds()
                val selectedBrandIds = state.selectedProductBrands?.mapToIds()
                val selectedProductIds = state.selectedProductNames?.mapToIds()
                // SKU variants are sent by their values, not by ids.
                val selectedSkuVariants = state.selectedSkuVariants?.mapToValues()
                val partnerId = state.partnerId.takeIf { it != -1 }

                taskReportUseCase.getProductSkus(
                    query = queryCleared,
                    branchId = branchId,
                    partnerId = partnerId,
                    limit = 100,
                    selectedProductGroups = selectedGroupIds?.map(Int::toString),
                    selectedProductCategories = selectedCategoryIds?.map(Int::toString),
                    selectedProductBrands = selectedBrandIds?.map(Int::toString),
                    selectedProductNames = selectedProductIds?.map(Int::toString),
                    selectedSkuVariants = selectedSkuVariants,
                )
            }.onSuccess {
                // runCatching covers only creating the flow. Errors raised upstream while
                // collecting go to the catch handler, not to onFailure.
                it.catch(StockReportFormViewModelGetProductSkuClosure1x4x1(this))
                    .collect(StockReportFormViewModelGetProductSkuClosure1x4x2(this, this@StockReportFormViewModel, query))
            }.onFailure {
                reduce(StockReportFormViewModelGetProductSkuClosure1x3x1)
                postSideEffect(StockReportFormEffect.Error(exception = it))
            }
        }
    }

    fun forwardAction() {
        intent {
            reduce(StockReportFormViewModelForwardActionClosure1x1)
            runCatching {
                // Only newly added items without an id are checked. Null names and codes are
                // dropped separately, so the two lists may differ in length.
                val skusToCheck = state.newItems.filter { it.id == null }
                val skuNames = skusToCheck.mapNotNull {
                    it.skuName
                }
                val skuCodes = skusToCheck.mapNotNull {
                    it.skuCode
                }
                taskReportUseCase.getProductExistence(
                    skuNames = skuNames, skuCodes = skuCodes
                )
            }.onSuccess {
                reduce(StockReportFormViewModelForwardActionClosure1x4x1)
                // The collector gets this view model, not the intent scope, so its results come
                // back through view model methods.
                it.catch(StockReportFormViewModelForwardActionClosure1x4x2(this))
                    .collect(StockReportFormViewModelForwardActionClosure1x4x3(this@StockReportFormViewModel))
            }.onFailure {
                reduce(StockReportFormViewModelForwardActionClosure1x3x1)
                postSideEffect(StockReportFormEffect.Error(exception = it))
            }
        }
    }

    internal fun handleProductExistence(
        existSkuNames: List<String>,
        existSkuCodes: List<String>,
    ) {
        intent(
            transformer = StockReportFormViewModelHandleProductExistenceClosure(
                existSkuNames,
                existSkuCodes,
                this
            )
        )
    }

    internal fun getSkusEdit() {
        intent(transformer = StockReportFormViewModelGetSkusEditClosure())
    }

    fun setFilter(
        selectedProductGroups: Set<DropDownValue>?,
        selectedProductCategories: Set<DropDownValue>?,
        selectedProductBrands: Set<DropDownValue>?,
        selectedProductNames: Set<DropDownValue>?,
        selectedSkuVariants: Set<DropDownValue>?,
    ) {
        intent(
            transformer = StockReportFormViewModelSetFilterClosure(
                selectedProductGroups,
                selectedProductCategories,
                selectedProductBrands,
                selectedProductNames,
                selectedSkuVariants,
            )
        )
    }

    /**
     * The caller supplies the current time along with the notes.
     */
    fun saveAsDraft(notes: String, now: Date) {
        intent(transformer = StockReportFormViewModelSaveAsDraftClosure(now, this, notes))
    }

    fun navigateToSaveAsDraft(
        dirPath: String,
        availableSpace: Long = megabytesAvailable(dirPath),
    ) {
        intent(transformer = StockReportFormViewModelNavigateToSaveAsDraftClosure(availableSpace))
    }

    /**
     * The account is returned directly to the caller and is not stored in state.
     */
    fun getAccount() = baseUseCase.getAccount()

    /**
     * get task detail dari id yang sudah dikirim sebelumnya
     * @param draftId id yang bersangkutan
     * @param formatReportDate berupa fungsi untuk convert String to Date untuk reportdate
     */
    fun fetchTaskDetailFromDraft(
        draftId: Int,
        formatReportDate: (String) -> Date?,
        formatLastUpdate: (String) -> Date,
    ) {
        intent {
            runCatching {
                // The reduce runs inside runCatching, so a failure there also reaches onFailure.
                reduce(StockReportFormViewModelFetchTaskDetailFromDraftClosure1x1x1)
                taskReportUseCase.getDraftStockTaskReport(draftId)
            }.onSuccess {
                // Existing products from the draft are added to hasEdited by safeId first. A new
                // product then replaces an entry with the same safeId only when its stock is not
                // null.
                val currentHasEdited = state.hasEdited.toMutableMap()
                // A null draft gives null stocks and leaves hasEdited as it was.
                val stocks = it?.toNewProductSkus()
                it?.toProductSkus()?.forEach { stock ->
                    currentHasEdited[stock.safeId] = stock
                }
                stocks?.forEach { stockToDetail ->
                    stockToDetail.stock?.let {
                        currentHasEdited[stockToDetail.safeId] = stockToDetail
                    }
                }
                reduce(
                    StockReportFormViewModelFetchTaskDetailFromDraftClosure1x2x3(
                        it,
                        formatLastUpdate,
                        formatReportDate,
                        currentHasEdited,
                        stocks
                    )
                )

            }.onFailure {
                reduce(StockReportFormViewModelFetchTaskDetailFromDraftClosure1x3x1)
                postSideEffect(StockReportFormEffect.Error(it))
            }
        }
    }

    fun deleteDraft(draftId: Int) {
        intent {
            runCatching {
                reduce(StockReportFormViewModelDeleteDraftClosure1x1x1)
                taskReportUseCase.deleteDraftStockTaskReport(draftId)
            }.onSuccess {
                reduce(StockReportFormViewModelDeleteDraftClosure1x2x1)
                // A dialog effect is posted only after the delete call returns without throwing.
                postSideEffect(StockReportFormEffect.ShowSuccessDeleteDraftDialog)
            }.onFailure {
                reduce(StockReportFormViewModelDeleteDraftClosure1x3x1)
                postSideEffect(StockReportFormEffect.Error(it))
            }
        }
    }

    fun openFilter() {
        intent(transformer = StockReportFormViewModelOpenFilterClosure())
    }

    /** hapus sku yang sudah dikirim atau sudah ada laporan sebelumnya**/
    fun removeDuplicateSku(existSkus: List<SkuDetailUIModel>) {
        intent {
            // The same existSkus list filters four collections: newItems, the hasEdited entries,
            // the `_stocksFlow` rows and items, each with its own predicate object.
            val newItems = state.newItems.toMutableList().apply {
                removeIf(StockReportFormViewModelRemoveDuplicateSkuClosure1x1(existSkus))
            }
            val currentHasEdited = state.hasEdited.toMutableMap().apply {
                this.entries.removeIf(StockReportFormViewModelRemoveDuplicateSkuClosure1x2(existSkus))
            }
            val stockList = _stocksFlow.value.toMutableList().apply {
                removeIf(StockReportFormViewModelRemoveDuplicateSkuClosure1x3(existSkus))
            }
            val items = state.items.toMutableList().apply {
                removeIf(StockReportFormViewModelRemoveDuplicateSkuClosure1x4(existSkus))
            }
            // The row flow is set directly before the reduce, so until that reduce runs the rows
            // and the container state can differ.
            _stocksFlow.value = stockList

            reduce(
                StockReportFormViewModelRemoveDuplicateSkuClosure1x5(
                    currentHasEdited,
                    items,
                    newItems,
                )
            )
        }
    }

    /**
     * Starts two separate intents, one for each draft count, and neither waits for the other.
     */
    fun getCurrentSavedDraft() {
        getCurrentSavedDraftSubmission()
        getCurrentSavedDraftTaskReport()
    }

    private fun getCurrentSavedDraftSubmission() {
        intent {
            runCatching {
                // As in getCurrentSavedDraftTaskReport, an exception leaves the count in state
                // unchanged.
                taskReportSubmissionUseCase.getTotalDraftSavedSubmission()
            }.onSuccess {
                reduce(StockReportFormViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(it))
            }
        }
    }

    private fun getCurrentSavedDraftTaskReport() {
        intent {
            runCatching {
                taskReportSubmissionUseCase.getTotalDraftSavedTaskReport()
            }.onSuccess {
                reduce(StockReportFormViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(it))
            }
        }
    }

    fun changeHeaderState() {
        intent(transformer = StockReportFormViewModelChangeHeaderStateClosure())
    }

    fun showDialogLeaveConfirmation() {
        intent(transformer = StockReportFormViewModelShowDialogLeaveConfirmationClosure())
    }

    /**
     * Free blocks times block size gives bytes, and integer division turns them into whole
     * megabytes. For example, 51,200 blocks of 4,096 bytes make 209,715,200 bytes, which is 200
     * MB, and one byte fewer truncates to 199.
     */
    private fun megabytesAvailable(dirPath: String): Long {
        val fs = StatFs(dirPath)
        val bytes = fs.availableBlocksLong * fs.blockSizeLong
        return bytes / (1024 * 1024)
    }

    fun updateReportDate(reportDate: Date) {
        intent(transformer = StockReportFormViewModelUpdateReportDateClosure(reportDate))
    }

    companion object {
        const val limitShowFooterInfo = 100
        /**
         * This is in megabytes, the same unit megabytesAvailable returns.
         */
        const val minAvailableStorageInMB = 200
    }
}
