package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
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

    override val container: Container<StockAddProductState, StockAddProductEffect> =
        container(initialState = StockAddProductState())

    /**
     * Stores the session first so a later addProduct can upload without requesting a new one, then
     * loads groups and units of measure for the custom SKU form.
     */
    fun setIntentData(sessionId: String?) = intent {
        reduce { state.copy(sessionId = sessionId) }

        getProductGroups()
        getUoms()
    }

    fun getSkus(query: String? = null) = intent {
        reduce { state.copy(isSkuLoading = true) }
        runCatching {
            // runCatching covers only building the flow; errors emitted while collecting are
            // handled by catch below, so both paths clear the loading flag.
            taskReportUseCase.getProductSkus(
                query = query?.toNullIfEmpty,
                perPage = 100
            )
        }.onFailure {
            reduce { state.copy(isSkuLoading = false) }
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch { error ->
                reduce { state.copy(isSkuLoading = false) }
                postSideEffect(StockAddProductEffect.Error(error))
            }.collect { response ->
                reduce {
                    state.copy(
                        skus = response.data.toImmutableList(),
                        isSkuLoading = false,
                        isAbleToAddSelectedSku = if (query.isNullOrEmpty()) {
                            true
                        } else {
                            false
                        }
                    )
                }
            }
        }
    }

    internal fun getSkuDetail(productSkuId: Int) = intent {
        reduce { state.copy(isSkuDetailLoading = true) }
        runCatching {
            taskReportUseCase.fetchProductSkuDetail(productSkuId)
        }.onFailure {
            reduce { state.copy(isSkuDetailLoading = false) }
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { response ->
            reduce {
                state.copy(
                    isSkuDetailLoading = false,
                    selectedSku = response
                )
            }
        }
    }

    fun addProduct() = intent {
        reduce { state.copy(isSaveLoading = true) }

        // With no SKU detail loaded, an empty SkuDetailUIModel is used so a product can still be
        // emitted.
        val skuObject = state.selectedSku ?: SkuDetailUIModel()
        // A null stock is saved as 0.
        val updatedSkuObject = skuObject.copy(stock = state.stock ?: 0)
        val skuImage = updatedSkuObject.skuImage

        when {
            // An image that is empty or already on the server needs no upload, so the product is
            // emitted straight away with the stock merged in.
            skuImage.isNullOrEmpty() ||
                    FileUtil.isFileExistsFromServer(updatedSkuObject.skuImage) -> {
                reduce { state.copy(isSaveLoading = false) }
                postSideEffect(StockAddProductEffect.AddProduct(updatedSkuObject))
            } else -> {
                reduce { state.copy(selectedSku = updatedSkuObject, isAddPhotoAndSaveLoading = true) }
                state.sessionId?.let { sessionId ->
                    uploadImage(
                        value = skuImage,
                        thumbnail = updatedSkuObject.skuThumbnail,
                        sessionId = sessionId
                    )
                } ?: run {
                    // With no session yet, the upload is chained through getSessionId, which reads
                    // the image from state.selectedSku; that is why the updated SKU is reduced
                    // into state just before this branch.
                    getSessionId()
                }
            }
        }
    }

    /**
     * Only a successful response with a non-null sessionId continues to the upload; any other
     * outcome, including a thrown error, ends here without clearing isSaveLoading or
     * isAddPhotoAndSaveLoading.
     */
    private fun getSessionId() = intent {
        try {
            val response = uploadFileUseCase.getSessionId()
            if (response.isSuccessful) {
                val sessionId = response.body()?.sessionId
                sessionId?.let { s ->
                    reduce { state.copy(sessionId = s) }
                    // Reads state after the reduce above, so the upload uses the SKU and image
                    // stored by addProduct.
                    val selectedSku = state.selectedSku
                    uploadImage(
                        value = selectedSku?.skuImage ?: "",
                        thumbnail = selectedSku?.skuThumbnail,
                        sessionId = s
                    )
                }
            }
        } catch (e: Throwable) {
            // Failures while fetching the session are ignored
        }
    }

    private fun uploadImage(
        value: String,
        thumbnail: String?,
        sessionId: String
    ) = intent {
        // The catch only posts an error; first() still needs an emitted value, so when the upload
        // flow fails without emitting, first() throws and the rest of this intent does not run,
        // leaving selectedSku in place.
        val result = uploadFileUseCase.uploadFileFlow(sessionId, value, thumbnail)
            .catch { error ->
                reduce { state.copy(isAddPhotoAndSaveLoading = false) }
                postSideEffect(StockAddProductEffect.Error(error))
            }.first()
        val skuObject = state.selectedSku ?: SkuDetailUIModel()
        val updatedSkuObject = skuObject.copy(
            fileUrl = result.data.fileUrl,
            thumbnailUrl = result.data.thumbnailUrl
        )
        // selectedSku is cleared only after a successful upload, so a failed upload keeps the
        // picked image and stock for another attempt.
        reduce {
            state.copy(
                selectedSku = null,
                isSaveLoading = false,
                isAddPhotoAndSaveLoading = false
            )
        }
        postSideEffect(StockAddProductEffect.AddProduct(updatedSkuObject))
    }

    fun updateStock(newStock: Int?) = intent {
        reduce { state.copy(stock = newStock) }
    }

    fun updateSelectedSku(selectedSku: DropDownValue?) = intent {
        reduce { state.copy(selectedSkuId = selectedSku?.id) }

        // A null selection is checked as id 0.
        val isAble = taskReportUseCase.isSkuAbleToAddStock(selectedSku?.id ?: 0)
        reduce { state.copy(isAbleToAddSelectedSku = isAble) }

        // Detail is loaded only for SKUs that may still be added; otherwise the user is told the
        // product was already added.
        if (isAble) {
            getSkuDetail(selectedSku?.id ?: 0)
        } else {
            postSideEffect(StockAddProductEffect.Error(IllegalStateException("Produk ini sudah pernah ditambahkan")))
        }
    }

    fun showSkusDropdownDialog() = intent {
        // Toggles the dialog, so each call flips it between shown and hidden.
        val update = state.showSkusDropdownDialog.not()
        reduce { state.copy(showSkusDropdownDialog = update) }
    }

    /**
     * Both the full image and the thumbnail are encoded with the same mimeType, and proof type "1"
     * is set with them.
     */
    fun updateImage(value: String?, thumbnail: String?, mimeType: String?) = intent {
        val skuObject = state.selectedSku ?: SkuDetailUIModel()
        val updatedSkuObject = skuObject.copy(
            skuImage = FileUtil.encodeBase64(value, mimeType),
            skuThumbnail = FileUtil.encodeBase64(thumbnail, mimeType),
            skuProofType = "1"
        )
        reduce { state.copy(selectedSku = updatedSkuObject) }
    }

    fun updateCustomSkuEditField(updatedCustomSku: CustomSkuEditField) = intent {
        reduce { state.copy(customSkuEditField = updatedCustomSku) }
    }

    fun showCustomDropdownDialogEditSku(customDropdownType: CustomSkuEditDropdown) = intent {
        reduce {
            state.copy(
                customSkuEditField = state.customSkuEditField.copy(
                    showDropdown = customDropdownType
                )
            )
        }
    }

    /**
     * Groups, categories, brands and models are resolved against the lists already loaded, so an
     * id missing from that list selects null; variants and units keep the passed value as is.
     */
    fun updateCustomSkuDropdown(selected: DropDownValue?) = intent {
        when (state.customSkuEditField.showDropdown) {
            CustomSkuEditDropdown.GROUPS -> {
                reduce { state.copy(selectedGroup = state.productGroups.find { it.id == selected?.id }) }
            }


            CustomSkuEditDropdown.CATEGORIES -> {
                reduce { state.copy(selectedCategory = state.productCategories.find { it.id == selected?.id }) }
            }

            CustomSkuEditDropdown.BRANDS -> {
                reduce { state.copy(selectedBrand = state.productBrands.find { it.id == selected?.id }) }
            }

            CustomSkuEditDropdown.MODEL -> {
                reduce { state.copy(selectedProduct = state.productModels.find { it.id == selected?.id }) }
                // Picking a model reloads variants filtered by the new model together with the
                // chosen brand, group and category.
                getVariants()
            }

            CustomSkuEditDropdown.VARIANTS -> {
                reduce { state.copy(selectedVariant = selected) }
            }

            CustomSkuEditDropdown.UOMS -> {
                reduce {
                    state.copy(
                        selectedUom = selected,
                        selectedUoms = selected?.id
                    )
                }
            }

            else -> Unit
        }
    }

    fun getProductGroups(
        query: String? = null,
        requestCode: Int? = null
    ) = intent {
        runCatching {
            taskReportUseCase.getSkuProductGroups(
                query = query?.toNullIfEmpty,
                perPage = 100
            )
        }.onFailure {
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch { error ->
                postSideEffect(StockAddProductEffect.Error(error))
            }.collect { response ->
                reduce {
                    state.copy(
                        productGroups = response.data.toImmutableList(),
                        customSkuEditField = state.customSkuEditField.copy(
                            canCreateNew = if (query.isNullOrEmpty() && response.data.isEmpty()) {
                                true
                            } else if (response.data.all { it.name.lowercase() != query.orEmpty().lowercase() }) {
                                true
                            } else {
                                false
                            }
                        )
                    )
                }

                // A requestCode is passed only when the caller needs the next step: offer to
                // create a new entry, or open the search dropdown for that code. The rule repeats
                // the canCreateNew check above.
                requestCode?.let { code ->
                    val isCanCreateNew = (query.isNullOrEmpty() && response.data.isEmpty()) ||
                            (response.data.all { it.name.lowercase() != query.orEmpty().lowercase() })
                    if (isCanCreateNew) {
                        postSideEffect(StockAddProductEffect.ShowCreateNewOption)
                    } else {
                        postSideEffect(StockAddProductEffect.OpenSearchDropdown(code))
                    }
                }
            }
        }
    }

    fun getCategories(
        query: String? = null,
        requestCode: Int? = null
    ) = intent {
        runCatching {
            // Categories are filtered by the chosen group only when one is set; null sends no
            // group filter.
            val groups = state.selectedGroup?.id?.let { listOf(it.toString()) }
            taskReportUseCase.getSkuProductCategories(
                query = query?.toNullIfEmpty,
                perPage = 100,
                groups = groups
            )
        }.onFailure {
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch { error ->
                postSideEffect(StockAddProductEffect.Error(error))
            }.collect { response ->
                reduce {
                    state.copy(
                        productCategories = response.data.toImmutableList(),
                        customSkuEditField = state.customSkuEditField.copy(
                            canCreateNew = if (query.isNullOrEmpty() && response.data.isEmpty()) {
                                true
                            } else if (response.data.all { it.name.lowercase() != query.orEmpty().lowercase() }) {
                                true
                            } else {
                                false
                            }
                        )
                    )
                }

                requestCode?.let { code ->
                    val isCanCreateNew =
                        query.isNullOrEmpty() && response.data.isEmpty() ||
                            response.data.all { it.name.lowercase() != query?.lowercase().orEmpty() }
                    if (isCanCreateNew) {
                        postSideEffect(StockAddProductEffect.ShowCreateNewOption)
                    } else {
                        postSideEffect(StockAddProductEffect.OpenSearchDropdown(code))
                    }
                }
            }
        }
    }

    fun getBrands(
        query: String? = null,
        requestCode: Int? = null
    ) = intent {
        runCatching {
            // Brands narrow by the chosen group and category, each sent only when selected.
            val groups = state.selectedGroup?.id?.let { listOf(it.toString()) }
            val categories = state.selectedCategory?.id?.let { listOf(it.toString()) }
            taskReportUseCase.getSkuBrands(
                query = query?.toNullIfEmpty,
                perPage = 100,
                groups = groups,
                categories = categories
            )
        }.onFailure {
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch { error ->
                reduce {
                    state.copy(
                        customSkuEditField = state.customSkuEditField.copy(
                            isLoadingDropdown = false
                        )
                    )
                }
                postSideEffect(StockAddProductEffect.Error(error))
            }.collect { response ->
                reduce {
                    state.copy(
                        customSkuEditField = state.customSkuEditField.copy(
                            isLoadingDropdown = false,
                            dropdownValues = response.data.toImmutableList(),
                            canCreateNew = if (query.isNullOrEmpty() && response.data.isEmpty()) {
                                true
                            } else if (response.data.all { it.name.lowercase() != query.orEmpty().lowercase() }) {
                                true
                            } else {
                                false
                            },
                            selectedProduct = null
                        ),
                        productBrands = response.data.toImmutableList()
                    )
                }

                requestCode?.let { code ->
                    val isCanCreateNew =
                        query.isNullOrEmpty() && response.data.isEmpty() ||
                            response.data.all { it.name.lowercase() != query?.lowercase().orEmpty() }
                    if (isCanCreateNew) {
                        postSideEffect(StockAddProductEffect.ShowCreateNewOption)
                    } else {
                        postSideEffect(StockAddProductEffect.OpenSearchDropdown(code))
                    }
                }
            }
        }
    }

    fun getProducts(
        query: String? = null,
        requestCode: Int? = null
    ) = intent {
        runCatching {
            // Models narrow by brand, group and category, each filter sent only when that value is
            // chosen.
            val brands = state.selectedBrand?.id?.let { listOf(it.toString()) }
            val groups = state.selectedGroup?.id?.let { listOf(it.toString()) }
            val categories = state.selectedCategory?.id?.let { listOf(it.toString()) }
            taskReportUseCase.getSkuProducts(
                query = query?.toNullIfEmpty,
                perPage = 100,
                brands = brands,
                groups = groups,
                categories = categories
            )
        }.onFailure {
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch { error ->
                reduce {
                    state.copy(
                        customSkuEditField = state.customSkuEditField.copy(
                            isLoadingDropdown = false
                        )
                    )
                }
                postSideEffect(StockAddProductEffect.Error(error))
            }.collect { response ->
                reduce {
                    state.copy(
                        customSkuEditField = state.customSkuEditField.copy(
                            isLoadingDropdown = false,
                            dropdownValues = response.data.toImmutableList(),
                            canCreateNew = if (query.isNullOrEmpty() && response.data.isEmpty()) {
                                true
                            } else if (response.data.all { it.name.lowercase() != query.orEmpty().lowercase() }) {
                                true
                            } else {
                                false
                            },
                            selectedProduct = null
                        ),
                        productModels = response.data.toImmutableList()
                    )
                }

                requestCode?.let { code ->
                    val isCanCreateNew =
                        query.isNullOrEmpty() && response.data.isEmpty() ||
                            response.data.all { it.name.lowercase() != query.orEmpty().lowercase() }
                    if (isCanCreateNew) {
                        postSideEffect(StockAddProductEffect.ShowCreateNewOption)
                    } else {
                        postSideEffect(StockAddProductEffect.OpenSearchDropdown(code))
                    }
                }
            }
        }
    }

    fun getVariants(
        query: String? = null,
        requestCode: Int? = null
    ) = intent {
        runCatching {
            // Variants narrow by every level above them that has a value.
            val products = state.selectedProduct?.id?.let { listOf(it.toString()) }
            val brands = state.selectedBrand?.id?.let { listOf(it.toString()) }
            val groups = state.selectedGroup?.id?.let { listOf(it.toString()) }
            val categories = state.selectedCategory?.id?.let { listOf(it.toString()) }
            taskReportUseCase.getSkuProductsVariants(
                query = query?.toNullIfEmpty,
                perPage = 100,
                products = products,
                brands = brands,
                productGroups = groups,
                productCategories = categories
            )
        }.onFailure {
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch { error ->
                reduce {
                    state.copy(
                        customSkuEditField = state.customSkuEditField.copy(
                            isLoadingDropdown = false
                        )
                    )
                }
                postSideEffect(StockAddProductEffect.Error(error))
            }.collect { response ->
                reduce {
                    state.copy(
                        customSkuEditField = state.customSkuEditField.copy(
                            isLoadingDropdown = false,
                            dropdownValues = response.data.map { variant ->
                                DropDownValue(
                                    id = variant.productSkuId,
                                    name = variant.name
                                )
                            }.toImmutableList(),
                            canCreateNew = if (query.isNullOrEmpty() && response.data.isEmpty()) {
                                true
                            } else if (
                                response.data.all {
                                    it.name.lowercase() != query.orEmpty().lowercase()
                                }
                            ) {
                                true
                            } else {
                                false
                            },
                            selectedProduct = null
                        ),
                        productVariants = response.data.toImmutableList()
                    )
                }

                requestCode?.let { code ->
                    val isCanCreateNew =
                        query.isNullOrEmpty() && response.data.isEmpty() ||
                            response.data.all { it.name.lowercase() != query.orEmpty().lowercase() }
                    if (isCanCreateNew) {
                        postSideEffect(StockAddProductEffect.ShowCreateNewOption)
                    } else {
                        postSideEffect(StockAddProductEffect.OpenSearchDropdown(code))
                    }
                }
            }
        }
    }

    fun getUoms(query: String? = null) = intent {
        runCatching {
            taskReportUseCase.getUoms(
                query = query?.toNullIfEmpty,
                perPage = 100
            )
        }.onFailure {
            postSideEffect(StockAddProductEffect.Error(it))
        }.onSuccess { flow ->
            flow.catch { error ->
                postSideEffect(StockAddProductEffect.Error(error))
            }.collect { response ->
                reduce {
                    state.copy(uoms = response.data.toImmutableList())
                }
            }
        }
    }

    /**
     * The callback may run outside any intent, so the state change and the error are each wrapped
     * in their own intent; runCatching catches only errors thrown while registering the callback.
     */
    fun fetchIsAbleToAddUnregisterSku() {
        runCatching {
            taskReportUseCase.isAbleToAddUnregisterSku { canFetch ->
                intent {
                    reduce { state.copy(isAbleToToggleAddStockByMode = canFetch) }
                }
            }
        }.onFailure { error ->
            intent {
                postSideEffect(StockAddProductEffect.Error(error))
            }
        }
    }
}
