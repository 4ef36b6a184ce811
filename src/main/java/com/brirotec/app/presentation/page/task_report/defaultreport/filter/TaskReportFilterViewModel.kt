/*
 * Backs a task-report filter in which the user narrows products through five cascading drop-downs:
 * group, category, brand, product name and SKU variant. Each fetch intent reads the current
 * selections from the Orbit state and turns the levels above into id lists. It then asks
 * TaskReportUseCase for at most LIMIT matches and rebuilds DropDownValue items, marking isSelected
 * by matching names against the current selection. Results, one shared loading flag and errors
 * flow through LiveData that a dialog reads via provideItems, provideLoadingState and
 * provideError, and failures also raise a ShowGeneralError side effect. dialogFilterType must hold
 * a real type before provideItems is called.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Orbit ContainerHost for TaskReportFilterState and TaskReportFilterEffect that also implements
 * TaskReportFilterDropDownDialogState, so one instance serves both the filter page and its
 * selection dialog.
 */
class TaskReportFilterViewModel(
    private val taskReportUseCase: TaskReportUseCase
) : ViewModel(),
    ContainerHost<TaskReportFilterState, TaskReportFilterEffect>,
    TaskReportFilterDropDownDialogState {

    /**
     * Orbit container started from a default TaskReportFilterState; every intent below runs
     * through it, and its state is where the fetches read the current selections.
     */
    override val container = container<TaskReportFilterState, TaskReportFilterEffect>(
        TaskReportFilterState()
    )

    /**
     * Chooses which LiveData provideItems returns; while it stays Undefined, provideItems throws
     * UnsupportedOperationException.
     */
    var dialogFilterType: DialogFilterType =
        DialogFilterType.Undefined

    /**
     * One LiveData per drop-down level, each filled only by its matching fetch; both
     * fetchProductSkuVariants and fetchSkuVariants post into the SKU variant one, so whichever
     * finishes last is what the dialog sees.
     */
    private val _productGroupItems = MutableLiveData<List<DropDownValue>>()
    private val _productCategoryItems = MutableLiveData<List<DropDownValue>>()
    private val _productBrandItems = MutableLiveData<List<DropDownValue>>()
    private val _productNameItems = MutableLiveData<List<DropDownValue>>()
    private val _productSkuVariantItems = MutableLiveData<List<DropDownValue>>()
    /**
     * Shared by every fetch: set true before each request and false on both success and failure.
     * Because postValue hands values to the main thread, a true followed quickly by false can be
     * collapsed into false alone.
     */
    private val _loadingState = MutableLiveData<Boolean>()
    /**
     * Holds the latest failure from any fetch, alongside the ShowGeneralError effect posted for
     * the same error.
     */
    private val _error = MutableLiveData<Throwable>()

    companion object {
        // Upper bound on results passed to every use-case call, so a drop-down lists at most 100
        // entries per query.
        private const val LIMIT = 100
    }

    /**
     * Loads product groups, the top level, filtered only by the optional search query.
     */
    fun fetchProductGroups(query: String? = null) = intent {
        runCatching {

            // Reducer run first, before the loading flag is raised and the request starts.
            reduce(TaskReportFilterViewModelFetchProductGroupsClosure1x1x1)

            _loadingState.postValue(true)

            // first() takes the flow's first emission and cancels the rest; an empty flow throws
            // NoSuchElementException, which runCatching routes to onFailure just like a request
            // error.
            taskReportUseCase.getSkuProductGroups(query, LIMIT).first()
        }.onSuccess { data ->
            val selected = when (val productGroupSelected = state.selectedProductGroups) {
                // With no selection yet, nothing in the new list is marked.
                null -> emptyList()
                else -> productGroupSelected.map { it.value }
            }

            // A missing name becomes an empty value. For example, if the selection holds value
            // Shoes, a returned item named Shoes gets isSelected true whatever its id.
            val items = data.map { item ->
                DropDownValue(
                    value = item.name.orEmpty(),
                    isSelected = item.name in selected,
                    id = item.id
                )
            }

            // Reducer run after a successful load, before the loading flag drops and the items are
            // posted.
            reduce(TaskReportFilterViewModelFetchProductGroupsClosure1x2x1)

            _loadingState.postValue(false)
            _productGroupItems.postValue(items)

        }.onFailure { e ->
            reduce(TaskReportFilterViewModelFetchProductGroupsClosure1x3x1)

            // Failures are reported twice: as a one-off Orbit side effect for the page and through
            // _error for observers of provideError.
            postSideEffect(
                TaskReportFilterEffect.ShowGeneralError(
                    ResultState.Error(exception = e)
                )
            )

            _loadingState.postValue(false)
            _error.postValue(e)
        }
    }

    /**
     * Loads categories narrowed by the selected product groups; with no group selection, null is
     * passed and no group constraint is sent.
     */
    fun fetchProductCategories(query: String? = null) = intent {
        runCatching {

            reduce(TaskReportFilterViewModelFetchProductCategoriesClosure1x1x1)

            _loadingState.postValue(true)

            // Ids come from mapToIds, so a selected entry whose id is null contributes an empty
            // string.
            val productGroupIds = when (val productGroupSelected = state.selectedProductGroups) {
                null -> null
                else -> productGroupSelected.mapToIds()
            }

            taskReportUseCase.getSkuProductCategories(query, LIMIT, productGroupIds).first()
        }.onSuccess { data ->
            val selected = when (val productCategorySelected = state.selectedProductCategories) {
                null -> emptyList()
                else -> productCategorySelected.map { it.value }
            }

            val items = data.map { item ->
                DropDownValue(
                    value = item.name.orEmpty(),
                    isSelected = item.name in selected,
                    id = item.id
                )
            }

            reduce(TaskReportFilterViewModelFetchProductCategoriesClosure1x2x1)

            _loadingState.postValue(false)
            _productCategoryItems.postValue(items)

        }.onFailure { e ->
            reduce(TaskReportFilterViewModelFetchProductCategoriesClosure1x3x1)

            postSideEffect(
                TaskReportFilterEffect.ShowGeneralError(
                    ResultState.Error(exception = e)
                )
            )

            _loadingState.postValue(false)
            _error.postValue(e)
        }
    }

    /**
     * Loads brands narrowed by both the selected categories and groups, passed in that order after
     * query and LIMIT.
     */
    fun fetchProductBrands(query: String? = null) = intent {
        runCatching {

            reduce(TaskReportFilterViewModelFetchProductBrandsClosure1x1x1)

            _loadingState.postValue(true)

            val productCategoryIds =
                when (val productCategorySelected = state.selectedProductCategories) {
                    null -> null
                    else -> productCategorySelected.mapToIds()
                }

            val productGroupIds = when (val productGroupSelected = state.selectedProductGroups) {
                null -> null
                else -> productGroupSelected.mapToIds()
            }

            taskReportUseCase.getSkuBrands(query, LIMIT, productCategoryIds, productGroupIds)
                .first()
        }.onSuccess { data ->
            val selected = when (val productBrandSelected = state.selectedProductBrands) {
                null -> emptyList()
                else -> productBrandSelected.map { it.value }
            }

            val items = data.map { item ->
                DropDownValue(
                    value = item.name.orEmpty(),
                    isSelected = item.name in selected,
                    id = item.id
                )
            }

            reduce(TaskReportFilterViewModelFetchProductBrandsClosure1x2x1)

            _loadingState.postValue(false)
            _productBrandItems.postValue(items)

        }.onFailure { e ->
            reduce(TaskReportFilterViewModelFetchProductBrandsClosure1x3x1)

            postSideEffect(
                TaskReportFilterEffect.ShowGeneralError(
                    ResultState.Error(exception = e)
                )
            )

            _loadingState.postValue(false)
            _error.postValue(e)
        }
    }

    /**
     * Loads product names narrowed by the selected groups, categories and brands.
     */
    fun fetchProductNames(query: String? = null) = intent {
        runCatching {

            reduce(TaskReportFilterViewModelFetchProductNamesClosure1x1x1)

            _loadingState.postValue(true)

            val productGroupIds = when (val productGroupSelected = state.selectedProductGroups) {
                null -> null
                else -> productGroupSelected.mapToIds()
            }

            val productCategoryIds =
                when (val productCategorySelected = state.selectedProductCategories) {
                    null -> null
                    else -> productCategorySelected.mapToIds()
                }

            val productBrandIds = when (val productBrandSelected = state.selectedProductBrands) {
                null -> null
                else -> productBrandSelected.mapToIds()
            }

            // Argument order here is brand, group, then category ids, unlike the order they are
            // computed in; swapping them would send ids to the wrong filters.
            taskReportUseCase.getSkuProducts(
                query,
                LIMIT,
                productBrandIds,
                productGroupIds,
                productCategoryIds
            ).first()
        }.onSuccess { data ->
            val selected = when (val productNameSelected = state.selectedProductNames) {
                null -> emptyList()
                else -> productNameSelected.map { it.value }
            }

            val items = data.map { item ->
                DropDownValue(
                    value = item.name.orEmpty(),
                    isSelected = item.name in selected,
                    id = item.id
                )
            }

            reduce(TaskReportFilterViewModelFetchProductNamesClosure1x2x1)

            _loadingState.postValue(false)
            _productNameItems.postValue(items)

        }.onFailure { e ->
            reduce(TaskReportFilterViewModelFetchProductNamesClosure1x3x1)

            postSideEffect(
                TaskReportFilterEffect.ShowGeneralError(
                    ResultState.Error(exception = e)
                )
            )

            _loadingState.postValue(false)
            _error.postValue(e)
        }
    }

    @Deprecated(
        message = "since v2.13.4 this api isn't relevant anymore details on [this slack thread](https://workspace.example/archives/channel/thread)",
        replaceWith = ReplaceWith("getSkuVariants(query)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Loads SKU variants as objects carrying an id and skuVariant text, filtered by all four upper
     * levels; unlike fetchSkuVariants, the resulting items keep their ids.
     */
    fun fetchProductSkuVariants(query: String? = null) = intent {
        runCatching {

            reduce(TaskReportFilterViewModelFetchProductSkuVariantsClosure1x1x1)

            _loadingState.postValue(true)

            val productBrandIds = when (val productBrandSelected = state.selectedProductBrands) {
                null -> null
                else -> productBrandSelected.mapToIds()
            }

            val productCategoryIds =
                when (val productCategorySelected = state.selectedProductCategories) {
                    null -> null
                    else -> productCategorySelected.mapToIds()
                }

            val productGroupIds = when (val productGroupSelected = state.selectedProductGroups) {
                null -> null
                else -> productGroupSelected.mapToIds()
            }

            val productNameIds = when (val productNameSelected = state.selectedProductNames) {
                null -> null
                else -> productNameSelected.mapToIds()
            }

            // Order after query and LIMIT is name, brand, group, then category ids.
            taskReportUseCase.getSkuProductsVariants(
                query,
                LIMIT,
                productNameIds,
                productBrandIds,
                productGroupIds,
                productCategoryIds
            ).first()
        }.onSuccess { data ->
            val selected = when (val skuVariantSelected = state.selectedSkuVariants) {
                null -> emptyList()
                else -> skuVariantSelected.map { it.value }
            }

            // Display text and selection matching both use skuVariant rather than name.
            val items = data.map { item ->
                DropDownValue(
                    value = item.skuVariant.orEmpty(),
                    isSelected = item.skuVariant in selected,
                    id = item.id
                )
            }

            reduce(TaskReportFilterViewModelFetchProductSkuVariantsClosure1x2x1)

            _loadingState.postValue(false)
            _productSkuVariantItems.postValue(items)

        }.onFailure { e ->
            reduce(TaskReportFilterViewModelFetchProductSkuVariantsClosure1x3x1)

            postSideEffect(
                TaskReportFilterEffect.ShowGeneralError(
                    ResultState.Error(exception = e)
                )
            )

            _loadingState.postValue(false)
            _error.postValue(e)
        }
    }

    /**
     * Loads SKU variants through getSkuVariants, which yields plain strings, filtered by name,
     * brand, group and category ids in that argument order.
     */
    fun fetchSkuVariants(query: String? = null) = intent {
        runCatching {

            reduce(TaskReportFilterViewModelFetchSkuVariantsClosure1x1x1)

            _loadingState.postValue(true)

            val productBrandIds = when (val productBrandSelected = state.selectedProductBrands) {
                null -> null
                else -> productBrandSelected.mapToIds()
            }

            val productCategoryIds =
                when (val productCategorySelected = state.selectedProductCategories) {
                    null -> null
                    else -> productCategorySelected.mapToIds()
                }

            val productGroupIds = when (val productGroupSelected = state.selectedProductGroups) {
                null -> null
                else -> productGroupSelected.mapToIds()
            }

            val productNameIds = when (val productNameSelected = state.selectedProductNames) {
                null -> null
                else -> productNameSelected.mapToIds()
            }

            taskReportUseCase.getSkuVariants(
                query,
                LIMIT,
                productNameIds,
                productBrandIds,
                productGroupIds,
                productCategoryIds
            ).first()
        }.onSuccess { data ->
            val selected = when (val productSkuVariantSelected = state.selectedSkuVariants) {
                null -> emptyList()
                else -> productSkuVariantSelected.map { it.value }
            }

            // Each string is both the shown value and the match key; no id is passed, so the item
            // keeps DropDownValue's default id.
            val items = data.map { item ->
                DropDownValue(
                    value = item.orEmpty(),
                    isSelected = item in selected
                )
            }

            reduce(TaskReportFilterViewModelFetchSkuVariantsClosure1x2x1)

            _loadingState.postValue(false)
            _productSkuVariantItems.postValue(items)

        }.onFailure { e ->
            reduce(TaskReportFilterViewModelFetchSkuVariantsClosure1x3x1)

            postSideEffect(
                TaskReportFilterEffect.ShowGeneralError(
                    ResultState.Error(exception = e)
                )
            )

            _loadingState.postValue(false)
            _error.postValue(e)
        }
    }

    /**
     * Stores a new group selection, passing null through as is. runCatching around a plain value
     * cannot fail, so onSuccess always runs and invokes the closure with this intent's syntax as
     * receiver.
     */
    fun selectProductGroup(selected: Set<DropDownValue>?) = intent {
        runCatching {
            selected
        }.onSuccess { data ->
            TaskReportFilterViewModelSelectProductGroupClosure(data)(this)
        }
    }

    /**
     * Same flow as selectProductGroup, for the category selection.
     */
    fun selectProductCategories(selected: Set<DropDownValue>?) = intent {
        runCatching {
            selected
        }.onSuccess { data ->
            TaskReportFilterViewModelSelectProductCategoriesClosure(data)(this)
        }
    }

    /**
     * Same flow, for the brand selection.
     */
    fun selectProductBrands(selected: Set<DropDownValue>?) = intent {
        runCatching {
            selected
        }.onSuccess { data ->
            TaskReportFilterViewModelSelectProductBrandsClosure(data)(this)
        }
    }

    /**
     * Same flow, for the product name selection.
     */
    fun selectProductNames(selected: Set<DropDownValue>?) = intent {
        runCatching {
            selected
        }.onSuccess { data ->
            TaskReportFilterViewModelSelectProductNamesClosure(data)(this)
        }
    }

    /**
     * Same flow, for the SKU variant selection; both SKU fetches read this selection back.
     */
    fun selectProductSkuVariants(selected: Set<DropDownValue>?) = intent {
        runCatching {
            selected
        }.onSuccess { data ->
            TaskReportFilterViewModelSelectProductSkuVariantsClosure(data)(this)
        }
    }

    /**
     * The Unit body only gives runCatching a value to succeed with, so the reset closure always
     * runs on this intent's syntax.
     */
    fun resetSelected() = intent {
        runCatching {
            Unit
        }.onSuccess {
            TaskReportFilterViewModelResetSelectedClosure()(this)
        }
    }

    /**
     * Invokes the apply closure on this intent's syntax, the same way as resetSelected.
     */
    fun applyFilter() = intent {
        runCatching {
            Unit
        }.onSuccess {
            TaskReportFilterViewModelApplyFilterClosure()(this)
        }
    }

    /**
     * The parameter shadows the dialogFilterType property; this method passes it to the closure
     * along with the title and does not itself assign the property that provideItems reads.
     */
    fun showSelectFilterDialog(title: String, dialogFilterType: DialogFilterType) = intent {
        runCatching {
            dialogFilterType
        }.onSuccess { filterType ->
            TaskReportFilterViewModelShowSelectFilterDialogClosure(title, filterType)(this)
        }
    }

    /**
     * Converts selections to string ids for the use-case filters, with null ids becoming empty
     * strings; ids 3 and null give ["3", ""], in the set's iteration order.
     */
    private fun Set<DropDownValue>.mapToIds() = map { it.id?.toString().orEmpty() }

    /**
     * Picks the LiveData for dialogFilterType at call time; the returned instance does not follow
     * later changes to that field, so a dialog should call this only after the type is set.
     */
    override fun provideItems(): LiveData<List<DropDownValue>> {
        return when (dialogFilterType) {
            DialogFilterType.ProductBrand -> _productBrandItems
            DialogFilterType.ProductCategory -> _productCategoryItems
            DialogFilterType.ProductGroup -> _productGroupItems
            DialogFilterType.ProductName -> _productNameItems
            DialogFilterType.ProductSkuVariant -> _productSkuVariantItems
            DialogFilterType.Undefined -> throw UnsupportedOperationException("undefined dialog type")
        }
    }

    /**
     * Shared across all levels, so a dialog sees loading from any fetch, not only the one for its
     * own type.
     */
    override fun provideLoadingState(): LiveData<Boolean> {
        return _loadingState
    }

    /**
     * Likewise shared: the last error from any level's fetch is delivered here.
     */
    override fun provideError(): LiveData<Throwable> {
        return _error
    }
}
