/*
 * Backs the sales report summary screen with an Orbit MVI container: each public action runs as an
 * intent that reduces SalesReportSummaryState or posts a SalesReportSummaryEffect. setIntentData
 * seeds state first, then restores supporting data and total paid from an optional summary and
 * starts loadProductDetail, which reads the productSelected, branchId and partnerId it just
 * stored. Products with an id are existing SKUs looked up in batches; products without one are new
 * SKUs, checked by name and code in checkProductExistence and sent as NewSku in
 * generateSalesReportItems. HTTP failures come back through the HttpErrorHandler overrides, which
 * pick a handler from the error body's detail code.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.location.Location
import android.os.Build
import android.os.StatFs
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.extension.data_type.HttpErrorHandler
import com.brirotec.app.core.extension.data_type.toMap
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.NewSku
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.Sale
import com.brirotec.app.data.remote.model.task_report.SkuImage
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.domain.model.ErrorResponseBody
import com.brirotec.app.domain.model.JsonSchemaError
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import retrofit2.Response
import java.util.Date

/**
 * Implementing HttpErrorHandler lets the overrides of handleBadRequest and handleOtherHttpError
 * below receive failed HTTP responses.
 */
class SalesReportSummaryViewModel(
    internal val salesReportSummaryUseCase: SalesReportSummaryUseCase,
    private val baseUseCase: BaseUseCase,
    private val taskReportSubmissionUseCase: TaskReportSubmissionUseCase,
) : ViewModel(), ContainerHost<SalesReportSummaryState, SalesReportSummaryEffect>, HttpErrorHandler {
    /**
     * State starts as a default SalesReportSummaryState. Reads outside an intent, as in
     * getSummary, go through container.stateFlow.value.
     */
    override val container: Container<SalesReportSummaryState, SalesReportSummaryEffect> =
        container(SalesReportSummaryState())

    /**
     * Read from baseUseCase on every access and never cached here.
     */
    val account: Account
        get() = baseUseCase.account

    fun setIntentData(
        draft: DraftTaskReport?,
        workLocation: String?,
        schedule: String?,
        productSelected: ArrayList<SkuDetailUIModel>,
        stockHeader: StockHeaderModel,
        branchId: Int,
        sessionId: String,
        shiftId: Int?,
        partnerId: Int?,
        partnerAttendanceId: Int?,
        isEnableSaveAsDraft: Boolean,
        isEditReportDate: Boolean,
        additionalQuestionsAnswers: Map<String, Any>?,
        summary: SummaryUiModel?
    ) = intent {
        // Runs before the calls below, so each intent they launch reads the session, branch,
        // partner and product list set here.
        reduce(
            SalesReportSummaryViewModelSetIntentDataClosure1x1(
                sessionId, productSelected, branchId, stockHeader, draft, workLocation, schedule,
                shiftId, partnerId, partnerAttendanceId, isEnableSaveAsDraft, isEditReportDate,
                additionalQuestionsAnswers
            )
        )

        // With a null summary all three values are null, and they are still passed through.
        // changeTotalPaid below likewise receives nulls.
        setSupportingData(
            summary?.supportingFiles,
            summary?.supportingReferenceCode,
            summary?.supportingNotes
        )
        changeTotalPaid(summary?.totalPricePaid, summary?.totalPricePaidNotes)

        loadProductDetail()
    }

    fun openSupportingData() = intent {
        SalesReportSummaryViewModelOpenSupportingDataClosure()(this)
    }

    private fun loadProductDetail() = intent {
        // Products without an id are new SKUs the server cannot look up by id, so they are left
        // out here.
        val productSelected = state.productSelected
            .filter { it.id != null }
        reduce(SalesReportSummaryViewModelLoadProductDetailClosure1x1(productSelected))

        // Existing SKUs are requested in batches of 100 ids; -1 means no branch/partner filter
        productSelected.chunked(100).forEach { chunk ->
            runCatching {
                // runCatching only covers creating the flow. Errors raised while it is collected
                // reach the catch operator instead of onFailure.
                salesReportSummaryUseCase.getProductSkus(
                    query = null,
                    limit = 100,
                    branchId = state.branchId.takeIf { it != -1 },
                    productSkuIds = ArrayList(chunk.map { it.id.toString() }),
                    partnerId = state.partnerId.takeIf { it != -1 }
                )
            }.onFailure {
                reduce(SalesReportSummaryViewModelLoadProductDetailClosure1x2x2x1)
                postSideEffect(SalesReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = it)))
            }.onSuccess { productSkusFlow ->
                productSkusFlow.catch(SalesReportSummaryViewModelLoadProductDetailClosure1x2x3x1(this))
                    .collect(ProductDetailCollector(this, this@SalesReportSummaryViewModel))
            }
        }
    }

    internal fun checkChangedProductSku(updatedProducts: List<ProductSkuResponse>) = intent {
        SalesReportSummaryViewModelCheckChangedProductSkuClosure(updatedProducts)(this)
    }

    /**
     * Output order is every product with an id, in input order, then every product without one.
     * Example: [A(id 5), B(no id), C(id 7)] gives Sale(5), Sale(7), then Sale(null, NewSku(B)).
     */
    internal fun generateSalesReportItems(product: ArrayList<SkuDetailUIModel>): MutableList<Sale> {
        return mutableListOf<Sale>().apply {
            addAll(product
                .filter { it.id != null }
                .map {
                    // Existing SKUs use safeSalePrice and safeBasePrice, while new SKUs below use
                    // the raw salePrice and basePrice.
                    Sale(
                        it.id,
                        null,
                        it.sale,
                        it.safeSalePrice,
                        it.notes,
                        it.safeBasePrice,
                        it.additionalAnswers?.toMap(),
                        it.additionalQuestionSchema?.toMap(),
                        it.additionalQuestionUiSchema?.toMap()
                    )
                })

            addAll(product
                .filter { it.id == null }
                .map {
                    // The id slot is null and a NewSku carries the product fields. A SkuImage is
                    // built only when skuImage is non-null, with a missing thumbnail replaced by
                    // an empty string.
                    Sale(
                        null,
                        NewSku(
                            it.skuName,
                            it.skuCode,
                            it.uom,
                            it.productGroupId,
                            it.categoryId,
                            it.brandId,
                            it.productName,
                            it.productCode,
                            it.skuVariant,
                            it.skuVariantCode,
                            it.productDescription,
                            it.standardPrice,
                            it.skuImage?.let { image ->
                                SkuImage(
                                    it.mimeType,
                                    image,
                                    it.skuThumbnail ?: ""
                                )
                            },
                            it.segment,
                        ),
                        it.sale,
                        it.salePrice,
                        it.notes,
                        it.basePrice,
                        it.additionalAnswers?.toMap(),
                        it.additionalQuestionSchema?.toMap(),
                        it.additionalQuestionUiSchema?.toMap()
                    )
                })
        }
    }

    /**
     * The default timestamp is evaluated when submitSalesReport is called, not when the intent
     * later runs.
     */
    fun submitSalesReport(
        location: Location,
        actionTimeStamp: String = getActionTimeStamp()
    ) = intent {
        SalesReportSummaryViewModelSubmitSalesReportClosure(location, this@SalesReportSummaryViewModel, actionTimeStamp)(this)
    }

    fun setSupportingData(
        files: ArrayList<FileViewHolderV2Model>?,
        referenceCode: String?,
        notes: String?
    ) = intent {
        SalesReportSummaryViewModelSetSupportingDataClosure(files, referenceCode, notes)(this)
    }

    fun deleteAction() = intent {
        SalesReportSummaryViewModelDeleteActionClosure()(this)
    }

    /**
     * Integer division rounds down. Example: 4096-byte blocks × 51,200 free blocks = 209,715,200
     * bytes, which divides by 1,048,576 to give 200 MB.
     */
    private fun megabytesAvailable(dirPath: String): Long {
        val stat = StatFs(dirPath)
        val bytesAvailable: Long = stat.blockSizeLong * stat.availableBlocksLong
        return bytesAvailable / (1024 * 1024)
    }

    /**
     * The default is computed on the caller's thread at call time, so a caller can pass a fixed
     * figure instead of touching the file system.
     */
    fun saveAsDraftAction(
        dirPath: String,
        availableSpace: Long = megabytesAvailable(dirPath)
    ) = intent {
        SalesReportSummaryViewModelSaveAsDraftActionClosure(availableSpace, this@SalesReportSummaryViewModel)(this)
    }

    fun changeTotalPaid(newTotalPaid: Int?, note: String?) = intent {
        SalesReportSummaryViewModelChangeTotalPaidClosure(newTotalPaid, note)(this)
    }

    /**
     * Only the use case call is guarded. Success reduces its result into state and failure shows
     * the error dialog.
     */
    fun fetchTaskDetailFromDraft(draftId: Int) = intent {
        runCatching {
            salesReportSummaryUseCase.getDraftSalesTaskReport(draftId)
        }.onSuccess {
            reduce(SalesReportSummaryViewModelFetchTaskDetailFromDraftClosure1x2x1(it))
        }.onFailure {
            postSideEffect(SalesReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = it)))
        }
    }

    fun saveAsDraft(notes: String, now: Date) = intent {
        SalesReportSummaryViewModelSaveAsDraftClosure(now, this@SalesReportSummaryViewModel, notes)(this)
    }

    /**
     * Both the lookup of the draft id and the delete call run inside runCatching. With no draft in
     * state, id 0 is sent. Pass false to delete without the success dialog.
     */
    fun deleteDraft(isWithSuccessDialog: Boolean = true) = intent {
        runCatching {
            // Reduced before the request, so state changes even when the call then fails.
            // onFailure reduces again.
            reduce(SalesReportSummaryViewModelDeleteDraftClosure1x1x1)
            salesReportSummaryUseCase.deleteDraftSalesTaskReport(state.draft?.id ?: 0)
        }.onSuccess {
            reduce(SalesReportSummaryViewModelDeleteDraftClosure1x2x1)
            if (isWithSuccessDialog) {
                postSideEffect(SalesReportSummaryEffect.ShowSuccessDeleteDraftDialog)
            }
        }.onFailure {
            reduce(SalesReportSummaryViewModelDeleteDraftClosure1x3x1)
            postSideEffect(SalesReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = it)))
        }
    }

    /**
     * Launches two independent intents, so either count may arrive first. Neither has an onFailure
     * branch, so a failed count leaves state unchanged with no dialog.
     */
    fun getCurrentSavedDraft() {
        getCurrentSavedDraftSubmission()
        getCurrentSavedDraftTaskReport()
    }

    private fun getCurrentSavedDraftSubmission() = intent {
        runCatching {
            taskReportSubmissionUseCase.getTotalDraftSavedSubmission()
        }.onSuccess {
            reduce {
                SalesReportSummaryViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(it.toInt())(this)
            }
        }
    }

    private fun getCurrentSavedDraftTaskReport() = intent {
        runCatching {
            taskReportSubmissionUseCase.getTotalDraftSavedTaskReport()
        }.onSuccess {
            reduce {
                SalesReportSummaryViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(it.toInt())(this)
            }
        }
    }

    fun updateReportDate(reportDate: Date) = intent {
        SalesReportSummaryViewModelUpdateReportDateClosure(reportDate)(this)
    }

    fun cancel() = intent {
        SalesReportSummaryViewModelCancelClosure()(this)
    }

    /**
     * Calls the inherited handling first, then parses the error body. A null body or an unknown
     * detail code falls to handleOtherHttpError, which also runs its own super call.
     */
    override fun handleBadRequest(response: Response<*>) {
        super.handleBadRequest(response)
        val error = ErrorResponseBody.fromResponseBody<Any>(response.errorBody())
        when (error?.detail) {
            "MISMATCH_CLIENT_TIME" -> handleMismatchClientTime()

            "UNSUPPORTED_TIMEZONE" -> handleUnsupportedTimeZone()

            "INVALID_JSON_SCHEMA" -> {
                // The payload is parsed as Any, so it is written back to JSON and read again to
                // get a typed list of JsonSchemaError.
                val json = Gson().toJson(error.payload)
                val data = Gson().fromJson(json, object : TypeToken<List<JsonSchemaError>>() {}.type) as List<JsonSchemaError>
                handleInvalidJsonSchema(data)
            }

            else -> {
                handleOtherHttpError(response)
            }
        }
    }

    private fun handleInvalidJsonSchema(jsonSchemaErrors: List<JsonSchemaError>) = intent {
        SalesReportSummaryViewModelHandleInvalidJsonSchemaClosure(jsonSchemaErrors)(this)
    }

    private fun handleMismatchClientTime() = intent {
        SalesReportSummaryViewModelHandleMismatchClientTimeClosure()(this)
    }

    private fun handleUnsupportedTimeZone() = intent {
        SalesReportSummaryViewModelHandleUnsupportedTimeZoneClosure()(this)
    }

    /**
     * The state update runs in a launched intent, so it lands after this method returns.
     */
    override fun handleOtherHttpError(response: Response<*>) {
        super.handleOtherHttpError(response)
        intent {
            SalesReportSummaryViewModelHandleOtherHttpErrorClosure(response)(this)
        }
    }

    /**
     * The date pattern depends on the SDK level passed in. The defaults take the current time and
     * device level, and a caller may pass fixed values instead.
     */
    fun getActionTimeStamp(
        currentTime: Date = Date(),
        sdkInt: Int = Build.VERSION.SDK_INT
    ): String {
        return DateHelper.convertDateToString(currentTime, provideDatePatternWithTimeZoneISO(sdkInt))
    }

    /**
     * Reduces before the lookup, then again on success or failure.
     */
    fun checkProductExistence() = intent {
        reduce(SalesReportSummaryViewModelCheckProductExistenceClosure1x1)
        runCatching {
            // Names and codes come from the same filtered list, so index i in both lists refers to
            // the same new SKU. Products with ids are not sent. With no new SKUs, two empty lists
            // are still sent.
            val skuNames = state.productSelected
                .filter { it.id == null }
                .map { it.skuName }

            val skuCodes = state.productSelected
                .filter { it.id == null }
                .map { it.skuCode }
            salesReportSummaryUseCase.getProductExistence(skuNames, skuCodes)
        }.onFailure {
            reduce(SalesReportSummaryViewModelCheckProductExistenceClosure1x3x1)
            postSideEffect(SalesReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = it)))
        }.onSuccess { productExistence ->
            reduce(SalesReportSummaryViewModelCheckProductExistenceClosure1x4x1)
            // Errors emitted by the flow are handled by the catch closure, not by onFailure above.
            productExistence
                .catch(SalesReportSummaryViewModelCheckProductExistenceClosure1x4x2(this))
                .collect(SalesReportSummaryViewModelCheckProductExistenceClosure1x4x3(this@SalesReportSummaryViewModel))
        }
    }

    internal fun handleProductExistence(
        existSkuNames: List<String>?,
        existSkuCodes: List<String>?
    ) = intent {
        SalesReportSummaryViewModelHandleProductExistenceClosure(existSkuNames, existSkuCodes)(this)
    }

    fun removeDuplicateSku(existSkus: List<SkuDetailUIModel>) = intent {
        SalesReportSummaryViewModelRemoveDuplicateSkuClosure(existSkus)(this)
    }

    /**
     * In the same MB unit that megabytesAvailable returns.
     */
    internal val minAvailableStorageInMB: Int = 200
    /**
     * Reads a snapshot synchronously, outside any intent. It returns the same five fields that
     * setIntentData restores from a SummaryUiModel, so a summary taken here can be passed back in.
     */
    fun getSummary(): SummaryUiModel {
        return SummaryUiModel(
            supportingFiles = container.stateFlow.value.supportingFiles,
            supportingReferenceCode = container.stateFlow.value.supportingReferenceCode,
            supportingNotes = container.stateFlow.value.supportingNotes,
            totalPricePaid = container.stateFlow.value.totalPricePaid,
            totalPricePaidNotes = container.stateFlow.value.totalPricePaidNotes,
        )
    }
}
