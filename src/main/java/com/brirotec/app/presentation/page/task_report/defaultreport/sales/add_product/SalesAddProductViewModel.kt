/*
 * Runs the screen for adding a sold product to a sales report, keeping its state in an Orbit MVI
 * container and reporting results to the UI as side effects. setIntentData stores the session and
 * loads product groups and units; the lookup methods query TaskReportUseCase with a limit of 100
 * and pass each flow to a collector object. The category, brand, product and variant lookups
 * narrow their results by whatever group, category, brand and product are already in state.
 * addProduct builds the final SKU from the entered figures and either emits it at once or first
 * uploads a local image, fetching an upload session when none is stored. Failures thrown by the
 * fetch methods are posted as Error effects.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Every state change goes through intent and reduce on the container, so calls from the UI are
 * applied one by one to the latest state.
 */
class SalesAddProductViewModel(
    private val taskReportUseCase: TaskReportUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<SalesAddProductState, SalesAddProductEffect> {

    /**
     * Starts from a default SalesAddProductState; setIntentData is the call that fills in the
     * session.
     */
    override val container: Container<SalesAddProductState, SalesAddProductEffect> =
        container(SalesAddProductState())

    fun setIntentData(sessionId: String?) = intent {
        // getProductGroups and getUoms each launch their own intent, so the two loads run
        // independently and a failure in one does not stop the other.
        reduce(SalesAddProductViewModelSetIntentDataClosure1x1(sessionId))
        getProductGroups()
        getUoms()
    }

    fun getSkus(
        query: String? = null
    ) = intent {
        reduce(SalesAddProductViewModelGetSkusClosure1x1)
        // runCatching only guards creating the flow; errors raised while collecting it are handled
        // by the catch operator chained after getOrNull.
        runCatching {
            taskReportUseCase.getProductSkus(query = query?.toNullIfEmpty, limit = 100)
        }.onFailure {
            reduce(SalesAddProductViewModelGetSkusClosure1x3x1)
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.catch(SalesAddProductViewModelGetSkusClosure1x4x1(this))?.collect(SkuListCollector(this, query))
    }

    /**
     * Called from updateSelectedSku whenever the chosen dropdown value carries an id.
     */
    private fun getSkuDetail(productSkuId: Int) = intent {
        reduce(SalesAddProductViewModelGetSkuDetailClosure1x1)
        runCatching {
            taskReportUseCase.fetchProductSkuDetail(productSkuId = productSkuId)
        }.onFailure {
            reduce(SalesAddProductViewModelGetSkuDetailClosure1x3x1)
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.let {
            reduce(SalesAddProductViewModelGetSkuDetailClosure1x4x1(it))
        }
    }

    fun addProduct() = intent {
        reduce(SalesAddProductViewModelAddProductClosure1x1)
        // With no SKU selected an empty SkuDetailUIModel is used, so a product is still emitted
        // rather than the call failing.
        val productSku = this.state.selectedSku ?: SkuDetailUIModel()
        val skuImage = productSku.skuImage
        // Missing sales and notes become 0 and an empty string; salesPrice and basePrice are
        // copied as stored.
        val skuOutput = productSku.copy(
            sale = state.sales ?: 0,
            salePrice = state.salesPrice,
            basePrice = state.basePrice,
            notes = state.notes ?: ""
        )
        // An empty image path, or one that FileUtil reports as already on the server, needs no
        // upload, so the SKU is emitted right away.
        if (skuImage.isNullOrEmpty() || FileUtil.isFileExistsFromServer(productSku.skuImage)) {
            reduce(SalesAddProductViewModelAddProductClosure1x2)
            postSideEffect(
                SalesAddProductEffect.AddProduct(
                    sku = skuOutput
                )
            )
        } else {
            reduce(SalesAddProductViewModelAddProductClosure1x3(skuOutput))
            // A session fetched earlier is reused; only the first upload without one goes through
            // getSessionId.
            val currentSessionId = this.state.sessionId
            if (currentSessionId != null) {
                // uploadImage runs as a separate intent, so the AddProduct effect arrives after
                // this intent has already finished.
                uploadImage(
                    skuImage = skuImage,
                    skuThumbnail = skuOutput.skuThumbnail,
                    sessionId = currentSessionId
                )
            } else {
                getSessionId()
            }
        }
    }

    // Failures while fetching the session are posted as errors.
    private fun getSessionId() = intent {
        runCatching {
            val session = uploadFileUseCase.getSessionId()
            // error throws an IllegalStateException, which lands in onFailure below and is
            // reported like any other failure.
            if (!session.isSuccessful) error("Session request was not successful")
            val bodyData = session.body() ?: return@runCatching
            bodyData.sessionId?.let { sessionId ->
                reduce(SalesAddProductViewModelGetSessionIdClosure1x1x1(sessionId))
                // The image is read again from state here, since this intent runs later than
                // addProduct; a missing path is passed on as an empty string.
                val productSku = state.selectedSku
                val productSkuImage = productSku?.skuImage
                uploadImage(
                    skuImage = productSkuImage ?: "",
                    skuThumbnail = productSku?.skuThumbnail,
                    sessionId = sessionId
                )
            }
        }.onFailure {
            reduce(SalesAddProductViewModelAddProductClosure1x2)
            postSideEffect(SalesAddProductEffect.Error(it))
        }
    }

    private fun uploadImage(
        skuImage: String,
        skuThumbnail: String?,
        sessionId: String
    ) = intent {
        // Only the first emission of the upload flow is used. If the flow throws, the error is
        // posted, the loading state is reset and the AddProduct effect below is not sent.
        val res = uploadFileUseCase.uploadFileFlow(
            sessionId = sessionId,
            filePath = skuImage,
            thumbnailPath = skuThumbnail
        ).catch(SalesAddProductViewModelUploadImageResultClosure1x1(this)).firstOrNull() ?: run {
            reduce(SalesAddProductViewModelAddProductClosure1x2)
            return@intent
        }
        // The uploaded file and thumbnail URLs replace the local paths, so the emitted SKU points
        // at server copies.
        val productSku = state.selectedSku ?: SkuDetailUIModel()
        val productSkuOutput = productSku.copy(
            skuImage = res.data.fileUrl,
            skuThumbnail = res.data.thumbnailUrl
        )
        // The same reduce as on the other exits is applied before the effect is sent.
        reduce(SalesAddProductViewModelAddProductClosure1x2)
        postSideEffect(
            SalesAddProductEffect.AddProduct(sku = productSkuOutput)
        )
    }

    fun updateSales(newSales: Int?) = intent {
        // Sales stay nullable here; addProduct turns a null into 0 only when the product is built.
        reduce { state.copy(sales = newSales) }
    }

    fun updateSalesPrice(newSalesPrice: Int?) = intent {
        // A cleared price field is stored as 0, unlike sales, which keeps null.
        reduce { state.copy(salesPrice = newSalesPrice ?: 0) }
    }

    /**
     * Like salesPrice, a null base price is stored as 0 before the transformer runs.
     */
    fun updateBasePrice(newBasePrice: Int?) = intent(transformer = SalesAddProductViewModelUpdateBasePriceClosure(newBasePrice ?: 0))

    fun updateSelectedSku(selectedSku: DropDownValue?) = intent {
        // A value without an id stands for a product that is not registered yet: an empty SKU is
        // selected, to be filled in through the custom SKU form.
        reduce { state.copy(selectedSku = if (selectedSku == null) null else SkuDetailUIModel(id = selectedSku.id)) }
        // No detail fetch happens for a cleared selection or for a value without an id.
        selectedSku?.id?.let {
            getSkuDetail(
                productSkuId = it
            )
        }
    }

    fun showSkusDropdownDialog() = intent(transformer = SalesAddProductViewModelShowSkusDropdownDialogClosure())

    fun updateImage(value: String?, thumbnail: String?, mimeType: String?) = intent {
        // If no SKU is selected the safe call yields null, so the image, thumbnail and MIME type
        // are dropped.
        reduce { state.copy(selectedSku = state.selectedSku?.copy(skuImage = value, skuThumbnail = thumbnail, mimeType = mimeType)) }
    }

    fun updateCustomSkuEditField(updatedCustomSku: CustomSkuEditField) =
        intent(transformer = SalesAddProductViewModelUpdateCustomSkuEditFieldClosure(updatedCustomSku))

    fun showCustomDropdownDialogEditSku(customDropdownType: CustomSkuEditDropdown) =
        intent(transformer = SalesAddProductViewModelShowCustomDropdownDialogEditSkuClosure(customDropdownType))

    fun updateCustomSkuDropdown(selected: DropDownValue?) =
        intent(transformer = SalesAddProductViewModelUpdateCustomSkuDropdownClosure(selected, this))

    /**
     * requestCode is not sent to the use case; it is handed to the collector together with the
     * query.
     */
    fun getProductGroups(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuProductGroups(query = query?.toNullIfEmpty, limit = 100)
        }.onFailure {
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.catch(SalesAddProductViewModelGetProductGroupsClosure1x3x1(this))?.collect(GetProductGroupsFlowCollector(this, query, requestCode))
    }

    /**
     * The selected group id is sent as a one-item string list, for example group 7 becomes ["7"];
     * with no group the filter is null.
     */
    fun getCategories(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuProductCategories(
                query = query?.toNullIfEmpty,
                limit = 100,
                selectedProductGroups = state.selectedGroup?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.catch(SalesAddProductViewModelGetCategoriesClosure1x3x1(this))?.collect(GetCategoriesFlowCollector(this, query, requestCode))
    }

    /**
     * Brands are filtered by both the selected category and the selected group, each passed as a
     * one-item string list or null.
     */
    fun getBrands(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuBrands(
                query = query?.toNullIfEmpty,
                limit = 100,
                selectedProductCategories = state.selectedCategory?.id?.let { listOf(it.toString()) },
                selectedProductGroups = state.selectedGroup?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.catch(SalesAddProductViewModelGetBrandsClosure1x3x1(this))?.collect(GetBrandsFlowCollector(this, query, requestCode))
    }

    /**
     * Products add the selected brand to the group and category filters used for brands.
     */
    fun getProducts(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuProducts(
                query = query?.toNullIfEmpty,
                limit = 100,
                selectedProductBrands = state.selectedBrand?.id?.let { listOf(it.toString()) },
                selectedProductGroups = state.selectedGroup?.id?.let { listOf(it.toString()) },
                selectedProductCategories = state.selectedCategory?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.catch(SalesAddProductViewModelGetProductsClosure1x3x1(this))?.collect(GetProductsCollector(this, query, requestCode))
    }

    /**
     * Variants are the narrowest lookup, filtered by the selected product as well as its brand,
     * group and category.
     */
    fun getVariants(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuProductsVariants(
                query = query?.toNullIfEmpty,
                limit = 100,
                selectedProducts = state.selectedProduct?.id?.let { listOf(it.toString()) },
                selectedProductBrands = state.selectedBrand?.id?.let { listOf(it.toString()) },
                selectedProductGroups = state.selectedGroup?.id?.let { listOf(it.toString()) },
                selectedProductCategories = state.selectedCategory?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.catch(SalesAddProductViewModelGetVariantsClosure1x3x1(this))?.collect(VariantListCollector(this, query, requestCode))
    }

    /**
     * Units take no requestCode; only the query goes to UomListCollector.
     */
    fun getUoms(query: String? = null) = intent {
        runCatching {
            taskReportUseCase.getUoms(query = query?.toNullIfEmpty, limit = 100)
        }.onFailure {
            postSideEffect(SalesAddProductEffect.Error(it))
        }.getOrNull()?.catch(SalesAddProductViewModelGetUomsClosure1x3x1(this))?.collect(UomListCollector(this, query))
    }

    fun changeSkuDetailCollapseState() = intent(transformer = SalesAddProductViewModelChangeSkuDetailCollapseStateClosure())

    /**
     * The AdditionalQuestionState argument shadows the container's state inside this method; both
     * it and the view model go to the transformer.
     */
    fun handleSave(state: AdditionalQuestionState?) = intent(transformer = SalesAddProductViewModelHandleSaveClosure(state, this))

    fun updateNotes(notes: String) = intent {
        reduce { state.copy(notes = notes) }
    }

    /**
     * This is not wrapped in an intent: the use case answers through a callback, and each answer
     * then starts its own intent.
     */
    fun fetchIsAbleToAddUnregisterSku() {
        runCatching {
            taskReportUseCase.isAbleToAddUnregisterSku { isAbleToAddUnregisterSku ->
                intent(transformer = SalesAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure1x1x1(isAbleToAddUnregisterSku))
            }
        }.onFailure { error ->
            intent(transformer = SalesAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure2x1(error))
        }
    }
}
