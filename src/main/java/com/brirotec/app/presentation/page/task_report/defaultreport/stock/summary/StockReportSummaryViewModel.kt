package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.location.Location
import android.os.StatFs
import com.brirotec.app.BuildConfig
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.local.entity.DraftStockEntity
import com.brirotec.app.data.mapper.toSupportingDataNotes
import com.brirotec.app.data.mapper.toSupportingDataReference
import com.brirotec.app.data.mapper.toSupportingFiles
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.NewSku
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.SkuImage
import com.brirotec.app.data.remote.model.task_report.StockReportItemSubmission
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StockReportSummaryViewModel(
    private val stockReportSummaryUseCase: StockReportSummaryUseCase,
    private val taskReportSubmissionUseCase: TaskReportSubmissionUseCase
) : BaseViewModel(),
    ContainerHost<StockReportSummaryState, StockReportSummaryEffect> {

    override val container: Container<StockReportSummaryState, StockReportSummaryEffect> =
        container(StockReportSummaryState())
    private val minAvailableStorageInMB = 200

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
        reduce {
            state.copy(
                sessionId = sessionId,
                productSelected = productSelected,
                branchId = branchId ?: -1,
                stockHeader = stockHeader,
                schedule = schedule,
                draft = draft,
                workLocation = workLocation,
                isShowSetCorrectionReportDateMenu = false,
                partnerAttendanceId = partnerAttendanceId,
                shiftId = shiftId ?: -1,
                partnerId = partnerId ?: -1,
                isEnableSaveAsDraft = isEnableSaveAsDraft,
                isEditReportDate = isEditReportDate
            )
        }
        // This is called through the view model so that it starts a new intent rather than running
        // inside this one.
        this@StockReportSummaryViewModel.loadProductDetail()
    }

    fun openSupportingData() = intent {
        postSideEffect(
            StockReportSummaryEffect.OpenSupportingDataPage(
                state.productSelected,
                state.stockHeader.reportDate,
                state.supportingFiles
            )
        )
    }

    /**
     * Loads the details of the selected products in chunks of 100
     * */
    private fun loadProductDetail() = intent {
        state.productSelected.let {
            // Products without an id were added on the device and do not exist on the server yet,
            // so they are left out of the lookup. If every product lacks an id, loading is never
            // switched on.
            val productsWithId = it.filter { text -> text.id != null }
            reduce {
                state.copy(isLoading = productsWithId.isNotEmpty())
            }
            // Each request asks for at most 100 ids, which matches the limit passed below. For
            // example, 250 products become three requests of 100, 100 and 50. A failure in one
            // chunk reports an error and sets isError, but the remaining chunks still run.
            productsWithId.chunked(100).forEach { listSku ->
                runCatching {
                    // A stored -1 means "none" and is turned back into null before the request is
                    // sent. The same rule applies to partnerId below and to branchId on submit.
                    val branchId = state.branchId.let { id ->
                        if (id == -1) {
                            null
                        } else {
                            id
                        }
                    }
                    val partnerId = state.partnerId.let { id ->
                        if (id == -1) {
                            null
                        } else {
                            id
                        }
                    }
                    stockReportSummaryUseCase.getProductSkus(
                        name = null,
                        limit = 100,
                        branchId = branchId,
                        ids = ArrayList(listSku.map { sku -> sku.id.toString() }),
                        partnerId = partnerId
                    )
                }.onSuccess { flow ->
                    flow.catch { throwable ->
                        reduce {
                            state.copy(
                                isError = true,
                                isLoading = false
                            )
                        }
                        postSideEffect(
                            StockReportSummaryEffect.ShowErrorDialog(
                                ResultState.Error(throwable = throwable)
                            )
                        )
                    }
                        .collect { products ->
                            reduce {
                                // Loading is cleared after the first emission of any chunk, even
                                // if later chunks are still running.
                                state.copy(isLoading = false)
                            }
                            checkChangedProductSku(products)
                        }
                }.onFailure {
                    reduce {
                        state.copy(
                            isError = true,
                            isLoading = false
                        )
                    }
                    postSideEffect(
                        StockReportSummaryEffect.ShowErrorDialog(
                            ResultState.Error(throwable = it)
                        )
                    )
                }
            }
        }
    }

    /**
     * Checks the selected products against the latest product details
     * */
    internal fun checkChangedProductSku(updatedProducts: List<ProductSkuResponse>) =
        intent {
            // Products are matched by the string form of their id. A missing response entry, or a
            // null exist flag, leaves the product unchanged. Only an explicit false marks it as no
            // longer existing.
            val productMap =
                updatedProducts.associateBy { checkData -> checkData.id.toString() }
            state.productSelected.forEach {
                val wasproduct =
                    productMap[it.id.toString()]
                // This mutates the shared SkuDetailUIModel in place rather than producing a new
                // state, so observers are not notified through reduce.
                wasproduct?.exist?.let { productIsExist ->
                    if (!productIsExist) {
                        // The selected product no longer exists on the server
                        it.isProductNoLongerExist = true
                    }
                }
            }
        }

    /**
     * @return List of product to be submitted to the server
     * */
    internal fun generateStockReportItems(
        product: ArrayList<SkuDetailUIModel>
    ): ArrayList<StockReportItemSubmission> {
        // Existing SKUs come first and are sent by id only. New SKUs follow and carry their full
        // description. A null stock is sent as quantity 0.
        val submission = arrayListOf<StockReportItemSubmission>()
        submission.addAll(product.filter { text -> text.id != null }.map {
            StockReportItemSubmission(
                skuId = it.id,
                newSku = null,
                quantity = it.stock ?: 0
            )
        })
        submission.addAll(product.filter { item -> item.id == null }.map {
            StockReportItemSubmission(
                skuId = null,
                newSku = NewSku(
                    name = it.skuName,
                    skuCode = it.skuCode,
                    uom = it.uom,
                    productGroupId = it.productGroupId,
                    categoryId = it.categoryId,
                    brandId = it.brandId,
                    productName = it.productName,
                    productCode = it.productCode,
                    variant = it.skuVariant,
                    variantCode = it.skuVariantCode,
                    description = it.productDescription,
                    standardPrice = it.standardPrice,
                    skuImage = it.skuImage?.let { image ->
                        SkuImage(
                            mimeType = it.mimeType,
                            data = image,
                            filename = it.skuThumbnail.orEmpty()
                        )
                    },
                    segment = it.segment
                ),
                quantity = it.stock ?: 0
            )
        })
        return submission
    }

    /**
     * Submits the stock report
     * */
    fun submitStockReport(location: Location) = intent {
        runCatching {
            val stock = state.stockHeader
            // When the header has no report date, the current date is used, and only its day part
            // is sent, formatted as yyyy-MM-dd with Locale.US so the digits stay ASCII whatever
            // the device locale is.
            val reportDate = stock.reportDate ?: getCurrentDate().dateWithUTC
            val reportDateString = reportDate.let { date ->
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                sdf.format(date)
            }
            val supportingFiles = state.supportingFiles
            // An empty SKU list is acceptable only for a CLOCK_IN report. A null report type
            // counts as not acceptable.
            val isEmptySKUAcceptable = stock.reportType?.equals(ReportType.CLOCK_IN) == true
            stockReportSummaryUseCase.submitStockReport(
                origin = state.schedule,
                reportDate = reportDateString,
                partnerAttendanceId = state?.partnerAttendanceId ?: -1,
                partnerId = state.partnerId,
                stockValidationDataRequest = StockValidationDataRequest(
                    totalSku = state.productSelected.size,
                    totalProductGroup = state.productSelected
                        .distinctBy { item ->
                            item.productGroupId
                        }
                        .size
                ),
                reportType = stock.reportType?.toString().orEmpty(),
                sessionId = state.sessionId,
                branchId = state.branchId.let { id ->
                    if (id == -1) {
                        null
                    } else {
                        id
                    }
                },
                work_location = state.workLocation.orEmpty(),
                isVerified = 1,
                shiftId = state.shiftId,
                stockReportItems = generateStockReportItems(
                    product = state.productSelected
                ),
                imageReportSubmissionFile = generateTaskReportImageFileRequest(
                    location = location,
                    preFixName = "report_stock"
                ),
                audioReportSubmissionFile = supportingFiles.generateSupportingAudioFileRequest(),
                files = supportingFiles.generateSupportingFileRequest(),
                notes = supportingFiles?.generateSupportingNotesRequest(),
                references = supportingFiles?.generateSupportingReferenceRequest()
            )
        }.onSuccess { flow ->
            flow.asResult().collect {
                uiState(
                    result = it,
                    network = Network.STOCK_REPORT,
                    defaultAction = DefaultAction.SUBMIT
                )
                when (it) {
                    is ResultState.Error -> postSideEffect(
                        StockReportSummaryEffect.ShowErrorDialog(
                            it
                        )
                    )

                    is ResultState.Loading -> postSideEffect(
                        StockReportSummaryEffect.ShowPreLoader(it)
                    )

                    is ResultState.Success -> {
                        postSideEffect(
                            StockReportSummaryEffect.ShowSuccessSubmissionDialog(
                                it.data
                            )
                        )
                        // After a successful submit the draft is removed without its own success
                        // dialog, so the submission dialog is the only one shown. With no draft,
                        // id 0 is passed.
                        deleteDraft(false)
                    }
                }
            }
        }.onFailure {
            reduce {
                state.copy(
                    isError = true,
                    isLoading = false
                )
            }
            postSideEffect(
                StockReportSummaryEffect.ShowErrorDialog(
                    ResultState.Error(throwable = it)
                )
            )
        }
    }

    fun setSupportingData(
        files: ArrayList<FileViewHolderV2Model>?,
        referenceCode: String?,
        notes: String?
    ) = intent {
        reduce {
            state.copy(
                supportingFiles = files,
                supportingDataReference = referenceCode,
                supportingDataNotes = notes,
                supportingDataButtonColor = files?.isNotEmpty() == true
            )
        }
    }

    fun deleteAction() = intent {
        postSideEffect(
            StockReportSummaryEffect.ShowConfirmationDeleteDialog
        )
    }

    private fun megabytesAvailable(dirPath: String): Long {
        val stat = StatFs(dirPath)
        // Available bytes are converted to whole megabytes, rounding down. For example, 4096-byte
        // blocks with 60000 free give 234 MB.
        return stat.blockSizeLong * stat.availableBlocksLong / (1024 * 1024)
    }

    /**
     * The default argument is evaluated at call time on the caller's thread. Tests can pass
     * availableSpace directly to skip StatFs.
     */
    fun saveAsDraftAction(
        dirPath: String,
        availableSpace: Long = megabytesAvailable(dirPath)
    ) = intent {
        // The space must be strictly more than 200 MB, so exactly 200 MB is refused.
        if (availableSpace > minAvailableStorageInMB) {
            postSideEffect(StockReportSummaryEffect.ShowConfirmationSaveAsDraftDialog)
        } else {
            postSideEffect(
                StockReportSummaryEffect.ShowRuleNotAcceptableDialog(
                    R.string.error_saving_draft_because_available_storage_is_less_than_x_mb.doString(
                        minAvailableStorageInMB.doString()
                            .get()
                    ).get()
                )
            )
        }
    }

    fun fetchTaskDetailFromDraft(draftId: Int) = intent {
        runCatching {
            stockReportSummaryUseCase.getDraftStockTaskReport(draftId)
        }.onSuccess { draft ->
            setSupportingData(
                files = draft?.toSupportingFiles()?.toArrayList(),
                referenceCode = draft?.toSupportingDataReference(),
                notes = draft?.toSupportingDataNotes()
            )
            reduce {
                state.copy(
                    partnerAttendanceId = draft?.partnerAttendanceId ?: -1,
                    stockHeader = state.stockHeader.copy(
                        reportDate = draft?.reportDate?.parseToDate(
                            pattern = StringHelper.FORMAT_CHECK_IN_OUT_API_RESULT
                        )
                            ?.toLocalTimeZone()
                            ?: state.stockHeader.reportDate
                    )
                )
            }
        }.onFailure {
            postSideEffect(
                StockReportSummaryEffect.ShowErrorDialog(result = ResultState.Error(throwable = it))
            )
        }
    }

    fun saveAsDraft(
        notes: String,
        now: Date
    ) = intent {
        runCatching {
            stockReportSummaryUseCase.saveDraftStockTaskReport(
                DraftStockEntity(
                    work_location = if (state.workLocation.orEmpty().isEmpty()) {
                        BuildConfig.DEFAULT_WORK_LOCATION
                    } else {
                        state.workLocation.orEmpty()
                    },
                    notes = state.supportingDataNotes,
                    reference = state.supportingDataReference,
                    attachments = state.supportingFiles?.generateSupportingFileRequest()
                        .orEmpty().toList(),
                    submissionNotesFromUser = notes,
                    partnerAttendanceId = state.partnerAttendanceId,
                    reportType = state.stockHeader.reportType?.toString().orEmpty(),
                    shiftId = state.shiftId,
                    partnerId = state.partnerId,
                    sessionId = state.sessionId,
                    reportDate = state.stockHeader.reportDate,
                    draftSavedAt = now
                )
            )
        }.onSuccess {
            postSideEffect(StockReportSummaryEffect.ShowSuccessSaveAsDraftDialog)
        }.onFailure {
            postSideEffect(
                StockReportSummaryEffect.ShowErrorDialog(result = ResultState.Error(throwable = it))
            )
        }
    }

    fun deleteDraft(isWithSuccessDialog: Boolean = true) = intent {
        runCatching {
            // The loading flag is set inside runCatching and is never reset on either path.
            reduce {
                state.copy(isDeleteDraftLoading = true)
            }
            // A missing draft resolves to id 0.
            stockReportSummaryUseCase.deleteDraftStockTaskReport(draftId = state.draft?.id ?: 0)
        }.onSuccess {
            reduce {
                state.copy(isDeleted = true)
            }
            if (isWithSuccessDialog) {
                postSideEffect(StockReportSummaryEffect.ShowSuccessDeleteDraftDialog)
            }
        }.onFailure {
            reduce {
                state.copy(isDeleted = false)
            }
            postSideEffect(
                StockReportSummaryEffect.ShowErrorDialog(result = ResultState.Error(throwable = it))
            )
        }
    }

    /**
     * The two counts load in separate intents, so either may finish first. A failure in either one
     * leaves its count unchanged and shows no error.
     */
    fun getCurrentSavedDraft() {
        getCurrentSavedDraftSubmission()
        getCurrentSavedDraftTaskReport()
    }

    private fun getCurrentSavedDraftSubmission() = intent {
        runCatching {
            taskReportSubmissionUseCase.getTotalDraftSavedSubmission()
        }.onSuccess { totalSavedDraft ->
            reduce {
                state.copy(totalDraftSavedSubmission = totalSavedDraft)
            }
        }
    }

    private fun getCurrentSavedDraftTaskReport() = intent {
        runCatching {
            taskReportSubmissionUseCase.getTotalDraftSavedTaskReport()
        }.onSuccess { totalSavedDraft ->
            reduce {
                state.copy(totalDraftSavedTaskReport = totalSavedDraft)
            }
        }
    }

    fun updateReportDate(reportDate: Date) = intent {
        // Setting the date also turns off further report-date editing.
        reduce {
            state.copy(
                stockHeader = state.stockHeader.copy(
                    reportDate = reportDate
                ),
                isEditReportDate = false
            )
        }
    }

    fun cancel() = intent {
        postSideEffect(
            StockReportSummaryEffect.CancelPage
        )
    }
}
