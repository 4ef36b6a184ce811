/*
 * View model for the stock report summary screen, built on an Orbit MVI container that holds
 * StockReportSummaryState and emits StockReportSummaryEffect. Each public call starts an intent,
 * which either runs inline or hands off to a transformer closure object; the intent updates state
 * through reduce and reports failures as error dialogs. setIntentData is the entry point: it
 * stores the screen inputs and then loads product details for the chosen SKUs. Draft handling
 * covers restoring a saved draft, saving the current report, deleting the draft, and reading
 * saved-draft counts from the two use cases.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.location.Location
import android.os.StatFs
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.mapper.toSupportingDataNotes
import com.brirotec.app.data.mapper.toSupportingDataReference
import com.brirotec.app.data.mapper.toSupportingFiles
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.NewSku
import com.brirotec.app.data.remote.model.task_report.SkuImage
import com.brirotec.app.data.remote.model.task_report.StockReportItemSubmission
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.util.Date

/**
 * Both use cases are injected through the constructor; stockReportSummaryUseCase is internal
 * rather than private, so other code in the same module can reach it.
 */
class StockReportSummaryViewModel(
    internal val stockReportSummaryUseCase: StockReportSummaryUseCase,
    private val taskReportSubmissionUseCase: TaskReportSubmissionUseCase
) : BaseViewModel(),
    ContainerHost<StockReportSummaryState, StockReportSummaryEffect> {

    /**
     * The container starts from a default StockReportSummaryState, and each reduce in this class
     * replaces that state.
     */
    override val container: Container<StockReportSummaryState, StockReportSummaryEffect> =
        container(StockReportSummaryState())
    /**
     * Storage figure in megabytes, the same unit that megabytesAvailable returns.
     */
    internal val minAvailableStorageInMB = 200

    /**
     * Stores the intent data and loads the product details
     * @param productSelected List of products to be displayed and submitted to the server
     * */
    fun setIntentData(
        draft: DraftTaskReport?,
        workLocation: String?,
        schedule: String?,
        productSelected: ArrayList<SkuDetailUIModel>,
        stockHeader: StockHeaderModel,
        branchId: Int?,
        sessionId: String,
        shiftId: Int?,
        partnerId: Int?,
        partnerAttendanceId: Int?,
        isEnableSaveAsDraft: Boolean,
        isEditReportDate: Boolean
    ) = intent {
        // Every argument is stored first, because loadProductDetail reads productSelected,
        // branchId and partnerId back from state rather than from parameters.
        reduce(
            StockReportSummaryViewModelSetIntentDataClosure1x1(
                sessionId, productSelected, branchId, stockHeader, draft, workLocation, schedule,
                shiftId, partnerId, partnerAttendanceId, isEnableSaveAsDraft, isEditReportDate
            )
        )
        // The qualified call is needed because this block's receiver is the intent scope. It
        // starts a separate intent that runs after the reduce above has suspended and applied.
        this@StockReportSummaryViewModel.loadProductDetail()
    }

    fun openSupportingData() = intent(transformer = StockReportSummaryViewModelOpenSupportingDataClosure())

    /**
     * Loads the details of the selected products in chunks of 100; products without an id were
     * added on the device and are left out of the lookup.
     * */
    private fun loadProductDetail() = intent {
        // Only SKUs with an id can be looked up on the server; new SKUs keep id null until they
        // are submitted.
        val productsWithId = state.productSelected.filter { it.id != null }
        reduce(StockReportSummaryViewModelLoadProductDetailClosure1x1(productsWithId))
        // Chunks are processed one after another, and each flow is fully collected before the next
        // request starts. For example, 250 products give calls for 100, 100 and 50 ids, and the
        // limit of 100 lets each chunk fit one page.
        productsWithId.chunked(100).forEach { listSku ->
            runCatching {
                // A stored -1 means "none" and is sent as null.
                stockReportSummaryUseCase.getProductSkus(
                    query = null,
                    limit = 100,
                    branchId = state.branchId?.takeIf { it != -1 },
                    productSkuIds = ArrayList(listSku.map { sku -> sku.id.toString() }),
                    partnerId = state.partnerId?.takeIf { it != -1 }
                )
            }.onSuccess { flow ->
                flow.catch(StockReportSummaryViewModelLoadProductDetailClosure1x2x3x1(this))
                    .collect(ProductDetailCollector(this, this@StockReportSummaryViewModel))
            }.onFailure {
                // This handles a failure while obtaining the flow; errors raised while collecting
                // go to the catch closure instead. Because runCatching contains the failure, the
                // loop continues with the remaining chunks.
                reduce(StockReportSummaryViewModelLoadProductDetailClosure1x2x2x1)
                postSideEffect(StockReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = it)))
            }
        }
    }

    /**
     * Checks the selected products against the latest product details
     * */
    internal fun checkChangedProductSku(updatedProducts: List<ProductSkuResponse>) =
        intent(transformer = StockReportSummaryViewModelCheckChangedProductSkuClosure(updatedProducts))

    /**
     * @return List of product to be submitted to the server: existing SKUs by id, new SKUs with
     * their full description; a null stock is sent as 0.
     * */
    internal fun generateStockReportItems(
        product: ArrayList<SkuDetailUIModel>
    ): ArrayList<StockReportItemSubmission> {
        // Order in the result: all items with an id come first, then all new SKUs, whatever their
        // order in the input.
        val submission = arrayListOf<StockReportItemSubmission>()
        submission.addAll(product.filter { it.id != null }.map {
            // For example, a product with id 7 and stock null becomes an item with variant id 7,
            // no newSku and stock 0.
            StockReportItemSubmission(skuManagementProductVariantID = it.id, newSku = null, stock = it.stock ?: 0)
        })
        // An image is attached only when skuImage is non-null; in that case the product's mimeType
        // and skuThumbnail go with it.
        submission.addAll(product.filter { it.id == null }.map {
            StockReportItemSubmission(
                skuManagementProductVariantID = null,
                newSku = NewSku(
                    skuName = it.skuName,
                    skuCode = it.skuCode,
                    unitOfMeasurement = it.uom,
                    skuManagementProductGroupId = it.productGroupId,
                    skuManagementProductCategoryId = it.categoryId,
                    skuManagementBrandId = it.brandId,
                    productName = it.productName,
                    productCode = it.productCode,
                    skuVariant = it.skuVariant,
                    skuVariantCode = it.skuVariantCode,
                    description = it.productDescription,
                    price = it.standardPrice,
                    image = it.skuImage?.let { image -> SkuImage(it.mimeType, image, it.skuThumbnail) },
                    segment = it.segment
                ),
                stock = it.stock ?: 0
            )
        })
        return submission
    }

    /**
     * Submits the stock report
     * */
    fun submitStockReport(location: Location) = intent(transformer = StockReportSummaryViewModelSubmitStockReportClosure(location, this))

    /**
     * All three values may be null; fetchTaskDetailFromDraft passes nulls when no draft is found.
     */
    fun setSupportingData(
        files: ArrayList<FileViewHolderV2Model>?,
        referenceCode: String?,
        notes: String?
    ) = intent(transformer = StockReportSummaryViewModelSetSupportingDataClosure(files, referenceCode, notes))

    fun deleteAction() = intent(transformer = StockReportSummaryViewModelDeleteActionClosure())

    private fun megabytesAvailable(dirPath: String): Long {
        // StatFs reads the filesystem that contains dirPath.
        val stat = StatFs(dirPath)
        // Integer division truncates. For example, a block size of 4096 times 51200 available
        // blocks gives 209,715,200 bytes, which divides to 200 MB.
        return stat.blockSizeLong * stat.availableBlocksLong / (1024 * 1024)
    }

    /**
     * The default is evaluated at each call where availableSpace is omitted, so the space is
     * measured then. Callers can pass a figure of their own instead.
     */
    fun saveAsDraftAction(
        dirPath: String,
        availableSpace: Long = megabytesAvailable(dirPath)
    ) = intent(transformer = StockReportSummaryViewModelSaveAsDraftActionClosure(availableSpace, this))

    fun fetchTaskDetailFromDraft(draftId: Int) = intent {
        runCatching {
            // A null draft still counts as success; the supporting data is then reset to nulls and
            // null is reduced into state.
            stockReportSummaryUseCase.getDraftStockTaskReport(draftId)
        }.onSuccess { draft ->
            setSupportingData(
                files = draft?.toSupportingFiles()?.toArrayList(),
                referenceCode = draft?.toSupportingDataReference(),
                notes = draft?.toSupportingDataNotes()
            )
            reduce(StockReportSummaryViewModelFetchTaskDetailFromDraftClosure1x2x1(draft))
        }.onFailure {
            postSideEffect(StockReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = it)))
        }
    }

    fun saveAsDraft(notes: String, now: Date) = intent(transformer = StockReportSummaryViewModelSaveAsDraftClosure(now, this, notes))

    /**
     * The first reduce runs inside runCatching, so a failure there also reaches onFailure. When no
     * draft is stored, id 0 is sent.
     */
    fun deleteDraft(isWithSuccessDialog: Boolean = true) = intent {
        runCatching {
            reduce(StockReportSummaryViewModelDeleteDraftClosure1x1x1)
            stockReportSummaryUseCase.deleteDraftStockTaskReport(draftId = state.draft?.id ?: 0)
        }.onSuccess {
            reduce(StockReportSummaryViewModelDeleteDraftClosure1x2x1)
            // Callers that delete the draft as part of another flow can pass false to suppress the
            // dialog.
            if (isWithSuccessDialog) {
                postSideEffect(StockReportSummaryEffect.ShowSuccessDeleteDraftDialog)
            }
        }.onFailure {
            reduce(StockReportSummaryViewModelDeleteDraftClosure1x3x1)
            postSideEffect(StockReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = it)))
        }
    }

    /**
     * This starts two independent intents, one for each saved-draft count. A failed lookup posts
     * nothing and leaves that count in state unchanged.
     */
    fun getCurrentSavedDraft() {
        getCurrentSavedDraftSubmission()
        getCurrentSavedDraftTaskReport()
    }

    private fun getCurrentSavedDraftSubmission() = intent {
        runCatching { taskReportSubmissionUseCase.getTotalDraftSavedSubmission() }
            .onSuccess { reduce(StockReportSummaryViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(it)) }
    }

    private fun getCurrentSavedDraftTaskReport() = intent {
        runCatching { taskReportSubmissionUseCase.getTotalDraftSavedTaskReport() }
            .onSuccess { reduce(StockReportSummaryViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(it)) }
    }

    /**
     * The chosen date goes to the transformer closure, which applies it to the report.
     */
    fun updateReportDate(reportDate: Date) = intent(transformer = StockReportSummaryViewModelUpdateReportDateClosure(reportDate))

    fun cancel() = intent(transformer = StockReportSummaryViewModelCancelClosure())
}
