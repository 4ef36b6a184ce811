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
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class SalesAddProductViewModel(
    private val taskReportUseCase: TaskReportUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<SalesAddProductState, SalesAddProductEffect> {

    override val container: Container<SalesAddProductState, SalesAddProductEffect> =
        container(SalesAddProductState())

    fun setIntentData(sessionId: String?) = intent {
        reduce { setIntentData(sessionId) }
        // Product groups and units of measure are loaded once the session id is set, so the custom
        // SKU dropdowns have data ready. These two run as separate intents and do not wait for
        // each other.
        getProductGroups()
        getUoms()
    }

    fun getSkus(
        query: String? = null
    ) = intent {
        reduce { getSkusLoading() }
        // Two failure paths are handled: the call that builds the flow may throw, caught by
        // runCatching, and the flow itself may fail while collecting, caught by catch. Both reset
        // the list state and post the error.
        runCatching {
            // An empty query is turned into null so the request is not filtered by a blank
            // keyword. At most 100 results are asked for.
            taskReportUseCase.getProductSkus(query = query?.toNullIfEmpty, limit = 100)
        }.onFailure {
            reduce { getSkusError() }
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.getOrNull()?.catch {
            reduce { getSkusError() }
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }?.collect { pagingData ->
            val productSkuList = pagingData.map {
                DropDownValue(
                    id = it.id,
                    name = it.sku,
                    originalObject = it
                )
            }

            reduce {
                getSkusSuccess(
                    productSkuList = productSkuList,
                    searchKeyword = query
                )
            }
        }
    }

    private fun getSkuDetail(productSkuId: Int) = intent {
        reduce { getSkuDetailLoading() }
        runCatching {
            taskReportUseCase.fetchProductSkuDetail(productSkuId = productSkuId)
        }.onFailure {
            reduce { getSkuDetailError() }
            postSideEffect(
                SalesAddProductEffect.Error(
                    error = it
                )
            )
        }.getOrNull()?.let {
            reduce {
                getSkuDetailSuccess(skuDetail = it)
            }
        }
    }

    fun addProduct() = intent {
        reduce { addProductLoading() }
        // With no SKU selected, an empty SkuDetailUIModel is used, so an effect is still emitted
        // with default values and the entered figures.
        val productSku = this.state.selectedSku ?: SkuDetailUIModel()
        val skuImage = productSku.skuImage
        val skuOutput = productSku.copy(
            sales = state.sales ?: 0,
            salesPrice = state.salesPrice,
            basePrice = state.basePrice,
            notes = state.notes ?: ""
        )
        // An image that is blank or already a server file needs no upload, so the product is
        // emitted at once; only a local file goes through the upload path.
        if (skuImage.isNullOrEmpty() || FileUtil.isFileExistsFromServer(productSku.skuImage)) {
            reduce { addProductReady() }
            postSideEffect(
                SalesAddProductEffect.AddProduct(
                    productSku = skuOutput
                )
            )
        } else {
            reduce { addProductWithImage(skuOutput) }
            val currentSessionId = this.state.sessionId
            if (currentSessionId != null) {
                uploadImage(
                    skuImage = skuImage,
                    skuThumbnail = skuOutput.skuThumbnail,
                    sessionId = currentSessionId
                )
            } else {
                // Without a session id the upload cannot start yet; getSessionId fetches one and
                // then calls uploadImage itself, so the upload still happens once the session
                // arrives.
                getSessionId()
            }
        }
    }

    // Failures while fetching the session are ignored.
    private fun getSessionId() = intent {
        runCatching {
            val session = uploadFileUseCase.getSessionId()
            if (!session.isSuccessful) return@runCatching
            val bodyData = session.body() ?: return@runCatching
            bodyData.sessionId?.let { sessionId ->
                reduce { getSessionIdSuccess(sessionId = sessionId) }
                // The image is read again from state instead of being passed in from addProduct,
                // so an image changed in between is the one uploaded.
                val productSku = state.selectedSku
                val productSkuImage = productSku?.skuImage
                uploadImage(
                    skuImage = productSkuImage ?: "",
                    skuThumbnail = productSku?.skuThumbnail,
                    sessionId = sessionId
                )
            }
        }
    }

    private fun uploadImage(
        skuImage: String,
        skuThumbnail: String?,
        sessionId: String
    ) = intent {
        // Only the first emission of the upload flow is used. If the flow throws, the error is
        // posted but first() then finds no element and throws, so the AddProduct effect below is
        // never sent.
        val res = uploadFileUseCase.uploadFileFlow(
            sessionId = sessionId,
            filePath = skuImage,
            thumbnailPath = skuThumbnail
        ).catch {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.first()
        // The uploaded URLs replace the local paths on the SKU currently in state. The sales,
        // prices and notes copied in addProduct are not carried over here, so those fields come
        // from whatever the selected SKU already holds.
        val productSku = state.selectedSku ?: SkuDetailUIModel()
        val productSkuOutput = productSku.copy(
            skuImage = res.data.fileUrl,
            skuThumbnail = res.data.thumbnailUrl
        )
        reduce { uploadImageReady() }
        postSideEffect(
            SalesAddProductEffect.AddProduct(productSku = productSkuOutput)
        )
    }

    fun updateSales(newSales: Int?) = intent {
        reduce {
            updateSales(newSales = newSales)
        }
    }

    fun updateSalesPrice(newSalesPrice: Int?) = intent {
        reduce {
            // A cleared price field is stored as 0, while updateSales keeps null.
            updateSalesPrice(
                newSalesPrice = newSalesPrice ?: 0
            )
        }
    }

    fun updateBasePrice(newBasePrice: Int?) = intent {
        reduce {
            updateBasePrice(
                newBasePrice = newBasePrice ?: 0
            )
        }
    }

    fun updateSelectedSku(selectedSku: DropDownValue?) = intent {
        reduce {
            // A value whose original object is not a ProductSkuResponse is stored as a null
            // selection.
            updateSelectedSKu(
                selectedSku = selectedSku?.originalObject as? ProductSkuResponse
            )
        }
        // The detail is fetched only when the chosen value has an id. Clearing the selection
        // resets state but sends no request.
        selectedSku?.id?.let {
            getSkuDetail(
                productSkuId = it
            )
        }
    }

    fun showSkusDropdownDialog() = intent {
        reduce { showSkusDropdownDialog() }
    }

    fun updateImage(value: String?, thumbnail: String?, mimeType: String?) = intent {
        reduce {
            updateImage(mimeType, value, thumbnail)
        }
    }

    fun updateCustomSkuEditField(updatedCustomSku: CustomSkuEditField) = intent {
        reduce {
            updateCustomSkuEditField(
                newCustomSkuEditField = updatedCustomSku
            )
        }
    }

    fun showCustomDropdownDialogEditSku(customDropdownType: CustomSkuEditDropdown) = intent {
        reduce {
            showCustomDropdownDialogEditSku(dropdownType = customDropdownType)
        }
    }

    fun updateCustomSkuDropdown(selected: DropDownValue?) = intent {
        reduce {
            updateCustomSkuDropdown(selected = selected)
        }
        // The type of the picked value's original object decides which list is fetched again,
        // using its name as the query and passing on its request code so the result goes to the
        // dropdown that asked. Values of any other type only update state.
        if (selected?.originalObject is ProductGroupResponse) {
            getProductGroups(
                query = selected?.name,
                requestCode = selected?.requestCode
            )
        } else if (selected?.originalObject is CategoryResponse) {
            getCategories(
                query = selected?.name,
                requestCode = selected?.requestCode
            )
        } else if (selected?.originalObject is ProductBrandData) {
            getBrands(
                query = selected?.name,
                requestCode = selected?.requestCode
            )
        } else if (selected?.originalObject is ProductData) {
            getProducts(
                query = selected?.name,
                requestCode = selected?.requestCode
            )
        } else if (selected?.originalObject is Variant) {
            getVariants(
                query = selected?.name,
                requestCode = selected?.requestCode
            )
        } else if (selected?.originalObject is UomResponse) {
            // Units of measure take no request code, so this refresh has none.
            getUoms(
                query = selected?.name
            )
        }
    }

    fun getProductGroups(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuProductGroups(
                query = query?.toNullIfEmpty,
                limit = 100
            )
        }.onFailure {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.getOrNull()?.catch {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }?.collect { productGroups ->
            val productGroupDropdowns = productGroups.map {
                DropDownValue(
                    id = it.id,
                    name = it.name,
                    originalObject = it,
                    isSelected = state.selectedGroup?.id == it?.id,
                    requestCode = requestCode
                )
            }

            reduce {
                getProductGroupsSuccess(
                    productGroupDropdowns = productGroupDropdowns,
                    customSkuRequestCode = requestCode,
                    searchKeyword = query
                )
            }
        }
    }

    fun getCategories(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            // Categories are narrowed by the selected group when one exists. Each level further
            // down adds the selections above it, so a change higher up only affects lists fetched
            // later.
            taskReportUseCase.getSkuProductCategories(
                query = query?.toNullIfEmpty,
                limit = 100,
                groupIds = state.selectedGroup?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.getOrNull()?.catch {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }?.collect { categories ->
            val categoryDropdowns = categories.map {
                DropDownValue(
                    id = it.id,
                    name = it.name,
                    originalObject = it,
                    isSelected = state.selectedCategory?.id == it?.id,
                    requestCode = requestCode
                )
            }
            reduce {
                getCategoriesSuccess(
                    categoryDropdowns = categoryDropdowns,
                    customSkuRequestCode = requestCode,
                    searchKeyword = query
                )
            }
        }
    }

    fun getBrands(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuBrands(
                query = query?.toNullIfEmpty,
                limit = 100,
                category = state.selectedCategory?.id?.let { listOf(it.toString()) },
                groupIds = state.selectedGroup?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.getOrNull()?.catch {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }?.collect { brands ->
            val brandDropdowns = brands.map {
                DropDownValue(
                    id = it.id,
                    name = it.name,
                    originalObject = it,
                    isSelected = state.selectedBrand?.id == it?.id,
                    requestCode = requestCode
                )
            }

            reduce {
                getBrandsSuccess(
                    brands = brandDropdowns,
                    customSkuRequestCode = requestCode,
                    searchKeyword = query
                )
            }
        }
    }

    fun getProducts(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuProducts(
                query = query?.toNullIfEmpty,
                limit = 100,
                brands = state.selectedBrand?.id?.let { listOf(it.toString()) },
                groupIds = state.selectedGroup?.id?.let { listOf(it.toString()) },
                categories = state.selectedCategory?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.getOrNull()?.catch {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }?.collect { products ->
            val productDropdowns = products.map {
                DropDownValue(
                    id = it.id,
                    name = it.name,
                    originalObject = it,
                    isSelected = state.selectedProduct?.id == it?.id,
                    requestCode = requestCode
                )
            }
            reduce {
                getProductsSuccess(
                    products = productDropdowns,
                    customSkuRequestCode = requestCode,
                    searchKeyword = query
                )
            }
        }
    }

    fun getVariants(query: String? = null, requestCode: Int? = null) = intent {
        runCatching {
            taskReportUseCase.getSkuProductsVariants(
                query = query?.toNullIfEmpty,
                limit = 100,
                products = state.selectedProduct?.id?.let { listOf(it.toString()) },
                brands = state.selectedBrand?.id?.let { listOf(it.toString()) },
                groupIds = state.selectedGroup?.id?.let { listOf(it.toString()) },
                categories = state.selectedCategory?.id?.let { listOf(it.toString()) }
            )
        }.onFailure {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.getOrNull()?.catch {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }?.collect { variants ->
            val variantDropdowns = variants.map {
                DropDownValue(
                    id = it.id,
                    name = it.name,
                    originalObject = it,
                    isSelected = state.selectedVariant?.id == it?.id,
                    requestCode = requestCode
                )
            }
            reduce {
                getVariantsSuccess(
                    variants = variantDropdowns,
                    customSkuRequestCode = requestCode,
                    searchKeyword = query
                )
            }
        }
    }

    fun getUoms(query: String? = null) = intent {
        runCatching {
            taskReportUseCase.getUoms(
                query = query?.toNullIfEmpty,
                limit = 100
            )
        }.onFailure {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }.getOrNull()?.catch {
            postSideEffect(
                SalesAddProductEffect.Error(error = it)
            )
        }?.collect { uoms ->
            val uomDropdowns = uoms.map {
                DropDownValue(
                    id = it.id,
                    name = it.name,
                    originalObject = it
                )
            }
            reduce {
                getUomsSuccess(
                    uoms = uomDropdowns,
                    searchKeyword = query
                )
            }
        }
    }

    fun changeSkuDetailCollapseState() = intent {
        reduce { changeSkuDetailCollapseState() }
    }

    fun handleSave(state: AdditionalQuestionState?) = intent {
        reduce {
            handleSave(state = state)
        }
    }

    fun updateNotes(notes: String) = intent {
        reduce { updateNotes(notes) }
    }

    /**
     * This runs outside any intent. The result arrives through a callback that opens its own
     * intent, so state is changed only from inside an intent.
     */
    fun fetchIsAbleToAddUnregisterSku() {
        runCatching {
            taskReportUseCase.isAbleToAddUnregisterSku { isAbleToAddUnregisterSku ->
                intent {
                    reduce {
                        fetchIsAbleToAddUnregisterSkuResult(
                            isAbleToAddUnregisterSku = isAbleToAddUnregisterSku
                        )
                    }
                }
            }
        }.onFailure { error ->
            intent {
                reduce {
                    fetchIsAbleToAddUnregisterSkuError(error = error)
                }
            }
        }
    }
}
