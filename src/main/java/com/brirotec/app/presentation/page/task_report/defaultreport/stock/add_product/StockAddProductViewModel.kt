/*
 * Holds the state of a screen for adding a product with a stock count, using an Orbit container
 * whose intents reduce state and post effects to the UI. Setting the intent data stores an
 * optional session id and requests the product groups and units. The SKU and hierarchy lookups
 * call the use case with a limit of 100 and feed each result flow to a collector object, and the
 * deeper levels are filtered by selections already held in state. Adding a product either posts
 * the SKU at once or first uploads its local image, fetching a session id when state has none.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class StockAddProductViewModel(
    private val taskReportUseCase: TaskReportUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<StockAddProductState, StockAddProductEffect> {

    /**
     * The container starts from a default StockAddProductState; every intent below reads and
     * reduces this single shared state.
     */
    override val container: Container<StockAddProductState, StockAddProductEffect> =
        container(initialState = StockAddProductState())

    fun setIntentData(sessionId: String?) = intent {
        // A null session id leaves state untouched, so a later addProduct will fetch one through
        // getSessionId before uploading.
        sessionId?.let { reduce(StockAddProductViewModelSetIntentDataClosure1x1(it)) }

        // Each of these calls launches its own intent, so groups and units load independently, and
        // a failure in one does not stop the other.
        getProductGroups()
        getUoms()
    }

    /** A null query loads the list; a search (non-null query) also answers the open SKU dropdown. */
    fun getSkus(query: String? = null) = intent {
        reduce(StockAddProductViewModelGetSkusClosure1x1)
        // runCatching only covers obtaining the flow; errors raised while collecting it reach the
        // catch operator instead.
        runCatching {
            // toNullIfEmpty turns an empty query into null, so "" and null send the same
            // unfiltered request.
            taskReportUseCase.getProductSkus(query = query?.toNullIfEmpty, limit = 100)
        }.onFailure {
            reduce(StockAddProductViewModelGetSkusClosure1x3x1)
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch(StockAddProductViewModelGetSkusClosure1x4x1(this)).collect(SkusCollector(this, query))
        }
    }

    /**
     * The same pattern as getSkus, except that the success branch reduces with the fetched detail
     * directly instead of collecting a flow.
     */
    internal fun getSkuDetail(productSkuId: Int) = intent {
        reduce(StockAddProductViewModelGetSkuDetailClosure1x1)
        runCatching {
            taskReportUseCase.fetchProductSkuDetail(productSkuId)
        }.onFailure {
            reduce(StockAddProductViewModelGetSkuDetailClosure1x3x1)
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { detail ->
            reduce(StockAddProductViewModelGetSkuDetailClosure1x4x1(detail))
        }
    }

    fun addProduct() = intent {
        reduce(StockAddProductViewModelAddProductClosure1x1)

        // With no selected SKU, an empty SkuDetailUIModel is used, and a null stock becomes 0, so
        // state.stock = null gives stock = 0 in the posted object.
        val updatedSkuObject = (state.selectedSku ?: SkuDetailUIModel()).copy(stock = state.stock ?: 0)
        val skuImage = updatedSkuObject.skuImage

        // No image, or an image FileUtil reports as already on the server, needs no upload, so the
        // SKU is posted as it is; any other image goes through the upload path.
        if (skuImage.isNullOrEmpty() || FileUtil.isFileExistsFromServer(skuImage)) {
            reduce(StockAddProductViewModelAddProductClosure1x2)
            postSideEffect(StockAddProductEffect.AddProduct(updatedSkuObject))
        } else {
            reduce(StockAddProductViewModelAddProductClosure1x3(updatedSkuObject))
            // With no session yet, the upload is chained through getSessionId, which reads the
            // image from state.selectedSku.
            state.sessionId?.let { uploadImage(skuImage, updatedSkuObject.skuThumbnail, it) } ?: getSessionId()
        }
    }

    /** Only a successful response with a session id continues to the upload; failures end loading and post an error. */
    private fun getSessionId() = intent {
        runCatching { uploadFileUseCase.getSessionId() }.onSuccess { response ->
            val sessionId = response.body()?.sessionId?.takeIf { response.isSuccessful }
            if (sessionId != null) {
                reduce(StockAddProductViewModelGetSessionIdClosure1x1x1(sessionId))
                val selectedSku = state.selectedSku
                // A missing image path becomes an empty string through orEmpty before it is passed
                // to the upload.
                uploadImage(selectedSku?.skuImage.orEmpty(), selectedSku?.skuThumbnail, sessionId)
            } else {
                reduce(StockAddProductViewModelAddProductClosure1x2)
                postSideEffect(StockAddProductEffect.Error(IllegalStateException("Session id unavailable")))
            }
        }.onFailure {
            reduce(StockAddProductViewModelAddProductClosure1x2)
            postSideEffect(StockAddProductEffect.Error(it))
        }
    }

    /**
     * Each emitted result posts an AddProduct effect built from state.selectedSku, with its image
     * and thumbnail replaced by the uploaded file and thumbnail URLs; errors during the upload go
     * to the catch handler.
     */
    private fun uploadImage(value: String, thumbnail: String?, sessionId: String) = intent {
        uploadFileUseCase.uploadFileFlow(sessionId, value, thumbnail)
            .catch(StockAddProductViewModelUploadImageResultClosure1x1(this))
            .collect { result ->
                val updatedSkuObject = (state.selectedSku ?: SkuDetailUIModel()).copy(
                    skuImage = result.data.fileUrl,
                    skuThumbnail = result.data.thumbnailUrl
                )
                reduce(StockAddProductViewModelUploadImageClosure1x1)
                postSideEffect(StockAddProductEffect.AddProduct(updatedSkuObject))
            }
    }

    /**
     * This setter and the ones below pass a transformer object to intent instead of an inline
     * block; the selection setters also pass the view model itself.
     */
    fun updateStock(newStock: Int?) = intent(transformer = StockAddProductViewModelUpdateStockClosure(newStock))

    fun updateSelectedSku(selectedSku: DropDownValue?) =
        intent(transformer = StockAddProductViewModelUpdateSelectedSkuClosure(selectedSku, this))

    fun showSkusDropdownDialog() = intent(transformer = StockAddProductViewModelShowSkusDropdownDialogClosure())

    fun updateImage(value: String?, thumbnail: String?, mimeType: String?) =
        intent(transformer = StockAddProductViewModelUpdateImageClosure(mimeType, value, thumbnail))

    fun updateCustomSkuEditField(updatedCustomSku: CustomSkuEditField) =
        intent(transformer = StockAddProductViewModelUpdateCustomSkuEditFieldClosure(updatedCustomSku))

    fun showCustomDropdownDialogEditSku(customDropdownType: CustomSkuEditDropdown) =
        intent(transformer = StockAddProductViewModelShowCustomDropdownDialogEditSkuClosure(customDropdownType))

    fun updateCustomSkuDropdown(selected: DropDownValue?) =
        intent(transformer = StockAddProductViewModelUpdateCustomSkuDropdownClosure(selected, this))

    // Each level of the product hierarchy narrows by the levels chosen above it, each sent only
    // when selected; a search (query and request code) also answers the open dropdown.
    fun getProductGroups(query: String? = null, requestCode: Int? = null) = intent {
        // Groups sit at the top of the hierarchy, so only the query and the limit of 100 are sent.
        runCatching { taskReportUseCase.getSkuProductGroups(query?.toNullIfEmpty, 100) }
            .onFailure { postSideEffect(StockAddProductEffect.Error(it)) }
            .onSuccess { it.catch(StockAddProductViewModelGetProductGroupsClosure1x3x1(this)).collect(ProductGroupsCollector(this, query, requestCode)) }
    }

    fun getCategories(query: String? = null, requestCode: Int? = null) = intent {
        // Categories are narrowed by the selected group alone; with no group chosen the filter is
        // null.
        runCatching { taskReportUseCase.getSkuProductCategories(query?.toNullIfEmpty, 100, state.selectedGroup.asFilter()) }
            .onFailure { postSideEffect(StockAddProductEffect.Error(it)) }
            .onSuccess { it.catch(StockAddProductViewModelGetCategoriesClosure1x3x1(this)).collect(CategoriesCollector(this, query, requestCode)) }
    }

    fun getBrands(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            // Brands are narrowed by both category and group; a search with a requestCode is
            // handed to BrandCollector to answer the open dropdown.
            taskReportUseCase.getSkuBrands(query?.toNullIfEmpty, 100, state.selectedCategory.asFilter(), state.selectedGroup.asFilter())
        }.onFailure { postSideEffect(StockAddProductEffect.Error(it)) }
            .onSuccess { it.catch(StockAddProductViewModelGetBrandsClosure1x3x1(this)).collect(BrandCollector(query, requestCode)) }
    }

    fun getProducts(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            // Products take the brand, group and category filters, each null when that level has
            // no selection.
            taskReportUseCase.getSkuProducts(
                query?.toNullIfEmpty, 100, state.selectedBrand.asFilter(), state.selectedGroup.asFilter(), state.selectedCategory.asFilter()
            )
        }.onFailure { postSideEffect(StockAddProductEffect.Error(it)) }
            .onSuccess { it.catch(StockAddProductViewModelGetProductsClosure1x3x1(this)).collect(ProductsCollector(this, query, requestCode)) }
    }

    fun getVariants(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            // Variants are the deepest level: the selected product's id is wrapped as a one-item
            // string list, followed by the brand, group and category filters.
            taskReportUseCase.getSkuProductsVariants(
                query?.toNullIfEmpty, 100, state.selectedProduct?.id?.let { listOf(it.toString()) },
                state.selectedBrand.asFilter(), state.selectedGroup.asFilter(), state.selectedCategory.asFilter()
            )
        }.onFailure { postSideEffect(StockAddProductEffect.Error(it)) }
            .onSuccess {
                it.catch(StockAddProductViewModelGetVariantsClosure1x3x1(this))
                    .collect(StockAddProductViewModelGetVariantsCollector(this, query, requestCode))
            }
    }

    /**
     * Units take no requestCode and no hierarchy filter; only the query, passed to the collector
     * with the view model, shapes the result.
     */
    fun getUoms(query: String? = null) = intent {
        runCatching { taskReportUseCase.getUoms(query?.toNullIfEmpty, 100) }
            .onFailure { postSideEffect(StockAddProductEffect.Error(it)) }
            .onSuccess { it.catch(StockAddProductViewModelGetUomsClosure1x3x1(this)).collect(StockAddProductViewModelGetUomsCollector(this, query)) }
    }

    /**
     * A null response or null id yields null, meaning no filter, while an id of 7 becomes
     * listOf("7").
     */
    private fun SkuPropertyResponse?.asFilter() = this?.id?.let { listOf(it.toString()) }

    /**
     * This is not an intent itself: the use case is called directly, and its callback starts an
     * intent with the result. runCatching only catches exceptions thrown while that call runs, and
     * the error is passed to a transformer intent instead of a posted effect.
     */
    fun fetchIsAbleToAddUnregisterSku() {
        runCatching {
            taskReportUseCase.isAbleToAddUnregisterSku { isAble ->
                intent(transformer = StockAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure1x1x1(isAble))
            }
        }.onFailure { error ->
            intent(transformer = StockAddProductViewModelFetchIsAbleToAddUnregisterSkuClosure2x1(error))
        }
    }
}
