/*
 * Lets the user narrow a task report with five cascading product filters (group, category, brand,
 * name and SKU variant) and returns the chosen sets to the caller in a result intent. onCreate
 * reads the incoming selections from the launch intent and pushes them into
 * TaskReportFilterViewModel. handleState renders every state the view model emits, and it enables
 * each lower field only once the level above has a non-null selection. A tap asks the view model
 * for a dialog, and its ShowSelectFilterDialog effect opens TaskReportFilterDropDownDialog; the
 * shared dialogFilterType field then routes that dialog's search and apply callbacks back to the
 * right level. Errors arrive through the ErrorHandler callbacks and are shown in ErrorStateDialog,
 * whose responses can log out or close the screen.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.work.WorkManager
import com.brirotec.app.R
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityTaskReportFilterBinding
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The one instance serves as the click listener for the views, the listener for the drop-down
 * dialog and the handler passed to the error extensions.
 */
class TaskReportFilterActivity :
    AppCompatActivity(), View.OnClickListener, DropDownDialogInterface, ErrorHandler {

    private val authNavigator: AuthNavigator by inject()
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later binding
     * read reuses those same views.
     */
    private val binding by lazy { ActivityTaskReportFilterBinding.inflate(layoutInflater) }
    private val viewModel: TaskReportFilterViewModel by viewModel()
    private val trackingManager: TrackingManager by inject()
    /**
     * Built lazily with onDialogResponse as its callback, so each response from the error dialog
     * comes back through the request code handling below.
     */
    private val errorStateDialog: ErrorStateDialog by lazy { ErrorStateDialog(this, ::onDialogResponse) }
    /**
     * Lazy, so the preferences are only built, with this activity as context, when logout first
     * needs them.
     */
    private val sharedPreferences by lazy { SharedPreferences(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Subscribed before the select calls below, so the state changes they cause are rendered.
        // handleState draws labels and enabled looks; handleEffect runs one-shot actions.
        viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)
        binding.toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
        binding.apply {
            buttonFilter.setOnClickListener(this@TaskReportFilterActivity)
            buttonDeleteFilter.setOnClickListener(this@TaskReportFilterActivity)
            tvValueProductGroup.setOnClickListener(this@TaskReportFilterActivity)
        }
        // set initial filter
        val selectedProductGroups =
            intent?.getParcelableArrayListExtra<DropDownValue>(EXTRA_SELECTED_PRODUCT_GROUPS)
        val selectedProductCategories =
            intent?.getParcelableArrayListExtra<DropDownValue>(EXTRA_SELECTED_PRODUCT_CATEGORIES)
        val selectedProductBrands =
            intent?.getParcelableArrayListExtra<DropDownValue>(EXTRA_SELECTED_PRODUCT_BRANDS)
        val selectedProductNames =
            intent?.getParcelableArrayListExtra<DropDownValue>(EXTRA_SELECTED_PRODUCT_NAMES)
        val selectedProductSkuVariants =
            intent?.getParcelableArrayListExtra<DropDownValue>(EXTRA_SELECTED_PRODUCT_SKU_VARIANTS)
        // A missing extra reads as null and stays null through the safe toSet call, so an absent
        // level reaches the view model as null rather than an empty set. toDisplayedValue renders
        // those two cases differently.
        viewModel.selectProductGroup(selectedProductGroups?.toSet())
        viewModel.selectProductCategories(selectedProductCategories?.toSet())
        viewModel.selectProductBrands(selectedProductBrands?.toSet())
        viewModel.selectProductNames(selectedProductNames?.toSet())
        viewModel.selectProductSkuVariants(selectedProductSkuVariants?.toSet())

        // Called after the selections are set, so the view model already holds the incoming
        // selection when each fetch starts. No query is passed here, unlike the search path, which
        // forwards the typed text.
        viewModel.fetchProductGroups()
        viewModel.fetchProductCategories()
        viewModel.fetchProductBrands()
        viewModel.fetchProductNames()
        viewModel.fetchSkuVariants()
    }

    /**
     * Passes this activity as the ErrorHandler, so failures found by error code and by throwable
     * both end in the overrides below, which show dialogs or record tracking.
     */
    private fun handleError(error: ResultState.Error) {
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    internal fun handleEffect(effect: TaskReportFilterEffect) {
        when (effect) {
            is TaskReportFilterEffect.ShowGeneralError -> handleError(effect.error)
            is TaskReportFilterEffect.ApplyFilter -> with(effect) {
                // Ends the screen with the five final selections carried by the effect, which
                // applyFilter packs into the result intent.
                applyFilter(
                    selectedProductGroups,
                    selectedProductCategories,
                    selectedProductBrands,
                    selectedProductNames,
                    selectedSkuVariants
                )
            }

            is TaskReportFilterEffect.ShowSelectFilterDialog -> with(effect) {
                // The dialog is opened only from this effect; onClick just asks the view model,
                // and the effect carries back the title, filter type and current selection.
                showSelectFilterDialog(title, dialogFilterType, selected)
            }
        }
    }

    /**
     * Runs for every emitted state and redraws all fields from it. Each lower field's colours and
     * click listener follow whether the level above is null. For example, with groups null the
     * category field turns grey and ignores taps, while an empty groups set enables it.
     */
    internal fun handleState(state: TaskReportFilterState) {
        handleEnableCategories(state.selectedProductGroups)
        handleEnableBrands(state.selectedProductCategories)
        handleEnableProductNames(state.selectedProductBrands)
        handleEnableSkuVariants(state.selectedProductNames)
        binding.buttonFilter.isEnabled = state.isEnableButtonSubmit
        binding.progressBarGeneral.isVisible = state.isLoadingGeneral
        handleSelectedProductGroup(state.selectedProductGroups)
        handleSelectedCategory(state.selectedProductCategories)
        handleSelectedBrands(state.selectedProductBrands)
        handleSelectedProductNames(state.selectedProductNames)
        handleSelectedSkuVariants(state.selectedSkuVariants)
    }

    private fun handleSelectedSkuVariants(selected: Set<DropDownValue>?) {
        binding.tvValueSkuVariant.text =
            selected?.map { it.value }.toDisplayedValue(getString(R.string.hint_select_sku_variant))
    }

    private fun handleSelectedProductNames(selected: Set<DropDownValue>?) {
        binding.tvValueProductName.text = selected?.map { it.value }
            .toDisplayedValue(getString(R.string.hint_select_product_name))
    }

    private fun handleSelectedBrands(selected: Set<DropDownValue>?) {
        binding.tvValueBrand.text =
            selected?.map { it.value }.toDisplayedValue(getString(R.string.hint_select_brand))
    }

    private fun handleSelectedCategory(selected: Set<DropDownValue>?) {
        binding.tvValueCategory.text =
            selected?.map { it.value }.toDisplayedValue(getString(R.string.hint_select_category))
    }

    private fun handleSelectedProductGroup(selected: Set<DropDownValue>?) {
        binding.tvValueProductGroup.text =
            selected?.map { it.value }
                .toDisplayedValue(getString(R.string.hint_select_product_group))
    }

    /**
     * Turns a selection into label text. Null gives the hint passed in, an empty list gives
     * "Semua", a single empty value gives "Tidak memiliki", and a single value gives itself. More
     * than one value gives the first plus a count, so [A, B, C] becomes "A, +2 lainnya". The value
     * shown first depends on the set's iteration order.
     */
    private fun List<String>?.toDisplayedValue(defaultValue: String): String {
        return when {
            this == null -> defaultValue
            this.isEmpty() -> "Semua"
            this.size == 1 && this.first().isEmpty() -> "Tidak memiliki"
            this.size == 1 -> this.first()
            else -> "${this.first()}, +${this.size - 1} lainnya"
        }
    }

    /**
     * Only null disables the field; an empty set still enables it.
     */
    private fun handleEnableCategories(selected: Set<DropDownValue>?) {
        if (selected == null) {
            binding.tvValueCategory.disable()
        } else {
            binding.tvValueCategory.enable()
        }
    }

    private fun handleEnableBrands(selected: Set<DropDownValue>?) {
        if (selected == null) {
            binding.tvValueBrand.disable()
        } else {
            binding.tvValueBrand.enable()
        }
    }

    private fun handleEnableProductNames(selected: Set<DropDownValue>?) {
        if (selected == null) {
            binding.tvValueProductName.disable()
        } else {
            binding.tvValueProductName.enable()
        }
    }

    private fun handleEnableSkuVariants(selected: Set<DropDownValue>?) {
        if (selected == null) {
            binding.tvValueSkuVariant.disable()
        } else {
            binding.tvValueSkuVariant.enable()
        }
    }

    /**
     * Clearing the listener is what blocks taps; the colours only signal it.
     */
    private fun TextView.disable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.neutral5))
        setTextColor(ContextCompat.getColor(context, R.color.neutral40))
        setOnClickListener(null)
    }

    /**
     * Re-registers the activity as listener, so taps reach onClick, which tells the fields apart
     * by view id.
     */
    private fun TextView.enable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setTextColor(ContextCompat.getColor(context, R.color.neutral80))
        setOnClickListener(this@TaskReportFilterActivity)
    }

    /**
     * Tells taps apart by view id. The five fields ask the view model for a dialog, passing their
     * title text and filter type; the two buttons apply or reset the selection in the view model.
     * The product group listener is set in onCreate, and the other four fields are wired through
     * enable.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvValueProductGroup.id -> with(viewModel) {
                showSelectFilterDialog(
                    binding.tvTitleProductGroup.text.toString(),
                    DialogFilterType.ProductGroup
                )
            }

            binding.tvValueCategory.id -> {
                viewModel.showSelectFilterDialog(
                    binding.tvTitleCategory.text.toString(),
                    DialogFilterType.ProductCategory
                )
            }

            binding.tvValueBrand.id -> {
                viewModel.showSelectFilterDialog(
                    binding.tvTitleBrand.text.toString(),
                    DialogFilterType.ProductBrand
                )
            }

            binding.tvValueProductName.id -> {
                viewModel.showSelectFilterDialog(
                    binding.tvTitleProductName.text.toString(),
                    DialogFilterType.ProductName
                )
            }

            binding.tvValueSkuVariant.id -> {
                viewModel.showSelectFilterDialog(
                    binding.tvTitleSkuVariant.text.toString(),
                    DialogFilterType.ProductSkuVariant
                )
            }

            binding.buttonFilter.id -> {
                viewModel.applyFilter()
            }

            binding.buttonDeleteFilter.id -> {
                viewModel.resetSelected()
            }
        }
    }

    /**
     * Stores the type on the view model before showing the dialog, because onSearch and onApply
     * read dialogFilterType to decide which level they act on. The dialog gets the view model as
     * its state source and a copy of the selection as an ArrayList, or null when the level has no
     * selection.
     */
    private fun showSelectFilterDialog(
        title: String,
        dialogFilterType: DialogFilterType,
        selected: Set<DropDownValue>?
    ) {
        viewModel.dialogFilterType = dialogFilterType
        TaskReportFilterDropDownDialog
            .newInstance(
                title = title,
                searchHint = getString(R.string.hint_enter_search_word),
                listener = this,
                state = viewModel,
                selectedItems = selected?.let { ArrayList(it) }
            )
            .show(supportFragmentManager, null)
    }

    /**
     * Converts the query with toNullIfEmpty and starts the fetch for the level of the open dialog,
     * chosen from dialogFilterType. The Undefined type throws UnsupportedOperationException.
     */
    override fun onSearch(query: String) {
        when (val params = query.toNullIfEmpty) {
            else -> when (viewModel.dialogFilterType) {
                DialogFilterType.ProductGroup -> viewModel.fetchProductGroups(
                    params
                )

                DialogFilterType.ProductCategory -> viewModel.fetchProductCategories(
                    params
                )

                DialogFilterType.ProductBrand -> viewModel.fetchProductBrands(
                    params
                )

                DialogFilterType.ProductName -> viewModel.fetchProductNames(
                    params
                )

                DialogFilterType.ProductSkuVariant -> viewModel.fetchSkuVariants(
                    params
                )

                DialogFilterType.Undefined -> throw UnsupportedOperationException(
                    "undefined dialog type"
                )
            }
        }
    }

    /**
     * Stores the chosen values for the open level, then refetches the next level's options. A
     * group change reloads categories, a category change reloads brands, a brand change reloads
     * names, and a name change reloads SKU variants. SKU variant is the last level and starts no
     * fetch. The Undefined type throws.
     */
    override fun onApply(selectedValues: Collection<DropDownValue>) {
        when (viewModel.dialogFilterType) {
            DialogFilterType.ProductGroup -> {
                viewModel.selectProductGroup(selectedValues?.toSet())
                viewModel.fetchProductCategories()
            }

            DialogFilterType.ProductCategory -> {
                viewModel.selectProductCategories(selectedValues?.toSet())
                viewModel.fetchProductBrands()
            }

            DialogFilterType.ProductBrand -> {
                viewModel.selectProductBrands(selectedValues?.toSet())
                viewModel.fetchProductNames()
            }

            DialogFilterType.ProductName -> {
                viewModel.selectProductNames(selectedValues?.toSet())
                viewModel.fetchSkuVariants()
            }

            DialogFilterType.ProductSkuVariant -> {
                viewModel.selectProductSkuVariants(selectedValues?.toSet())
            }

            DialogFilterType.Undefined -> throw UnsupportedOperationException(
                "undefined dialog type"
            )
        }
    }

    override fun sessionTimeOut(requestCode: Int) {
        // Each error callback forwards its request code to the dialog; the code comes back later
        // in onDialogResponse.
        errorStateDialog.showSessionTimeout(requestCode)
    }

    override fun connectionTimeout(requestCode: Int) {
        errorStateDialog.showConnectionTimeout(requestCode)
    }

    override fun getDataError(requestCode: Int, status: String?) {
        errorStateDialog.showGetDataError(requestCode, status)
    }

    /**
     * Records an "API Error" tracking event. The message goes through toDashIfEmpty, and the
     * "Error Code" key is added only when a code is present.
     */
    override fun eventAPIError(message: String?, errorCode: Int?) {
        trackingManager.record(
            name = "API Error",
            properties = hashMapOf<String, Any?>().apply {
                put("Error", message.toDashIfEmpty)
                errorCode?.let { put("Error Code", it) }
            }
        )
    }

    override fun connectionError(requestCode: Int, status: String?) {
        errorStateDialog.showConnectionError(requestCode, status)
    }

    // request codes passed back by the error state dialog
    internal fun onDialogResponse(requestCode: Int) {
        // -1 logs the user out and 1148436016 closes this screen without setting a result; other
        // codes are ignored.
        when (requestCode) {
            -1 -> {
                logout()
            }

            1148436016 -> {
                finish()
            }
        }
    }

    /**
     * Cancels all scheduled work first, then clears the stored session flag, both tokens and the
     * expiry. It opens login only when the navigator supplies an intent, and finish runs either
     * way.
     */
    private fun logout() {
        disableWorkManager()
        sharedPreferences.setSession(false)
        sharedPreferences.setAuthToken("")
        sharedPreferences.setSessionExpired(0L)
        sharedPreferences.setRefreshToken("")
        authNavigator.provideLoginIntent(this)?.let { startActivity(it) }
        finish()
    }

    private fun disableWorkManager() {
        val instance: WorkManager = WorkManager.getInstance(this)
        instance.cancelAllWork()
    }

    override fun onBottomOfScroll() {
    }

    override fun onDismiss() {
    }

    override fun featureHasGone() {
        // Shown without a request code, so none of the onDialogResponse branches is tied to it.
        errorStateDialog.showFeatureHasGone()
    }

    /**
     * Only non-null sets become extras, so a level left null is absent from the result. Read back
     * with getParcelableArrayListExtra, as onCreate does, that level is null again. Each set is
     * copied into a new ArrayList before it is put.
     */
    private fun applyFilter(
        selectedProductGroups: Set<DropDownValue>?,
        selectedProductCategories: Set<DropDownValue>?,
        selectedProductBrands: Set<DropDownValue>?,
        selectedProductNames: Set<DropDownValue>?,
        selectedSkuVariants: Set<DropDownValue>?,
    ) {
        val resultIntent = Intent().apply {
            selectedProductGroups?.let { value ->
                putExtra(
                    EXTRA_SELECTED_PRODUCT_GROUPS,
                    ArrayList(value)
                )
            }
            selectedProductCategories?.let { value ->
                putExtra(
                    EXTRA_SELECTED_PRODUCT_CATEGORIES,
                    ArrayList(value)
                )
            }
            selectedProductBrands?.let { value ->
                putExtra(
                    EXTRA_SELECTED_PRODUCT_BRANDS,
                    ArrayList(value)
                )
            }
            selectedProductNames?.let { value ->
                putExtra(
                    EXTRA_SELECTED_PRODUCT_NAMES,
                    ArrayList(value)
                )
            }
            selectedSkuVariants?.let { value ->
                putExtra(
                    EXTRA_SELECTED_PRODUCT_SKU_VARIANTS,
                    ArrayList(value)
                )
            }
        }

        // The caller reads the selections from this intent under the EXTRA_ keys declared below.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * The same keys serve the launch intent built by provideIntent, the reads in onCreate and
         * the result intent.
         */
        const val EXTRA_SELECTED_PRODUCT_GROUPS = "selectedProductGroups"
        const val EXTRA_SELECTED_PRODUCT_CATEGORIES = "selectedProductCategories"
        const val EXTRA_SELECTED_PRODUCT_BRANDS = "selectedProductBrands"
        const val EXTRA_SELECTED_PRODUCT_NAMES = "selectedProductNames"
        const val EXTRA_SELECTED_PRODUCT_SKU_VARIANTS = "selectedProductSkuVariants"

        /**
         * Builds the launch intent; each selection defaults to null, which onCreate passes on to
         * the view model as no selection for that level.
         */
        fun provideIntent(
            context: Context,
            selectedProductGroups: ArrayList<DropDownValue>? = null,
            selectedProductCategories: ArrayList<DropDownValue>? = null,
            selectedProductBrands: ArrayList<DropDownValue>? = null,
            selectedProductNames: ArrayList<DropDownValue>? = null,
            selectedSkuVariants: ArrayList<DropDownValue>? = null,
        ): Intent = Intent(context, TaskReportFilterActivity::class.java).apply {
            putExtra(EXTRA_SELECTED_PRODUCT_GROUPS, selectedProductGroups)
            putExtra(EXTRA_SELECTED_PRODUCT_CATEGORIES, selectedProductCategories)
            putExtra(EXTRA_SELECTED_PRODUCT_BRANDS, selectedProductBrands)
            putExtra(EXTRA_SELECTED_PRODUCT_NAMES, selectedProductNames)
            putExtra(EXTRA_SELECTED_PRODUCT_SKU_VARIANTS, selectedSkuVariants)
        }
    }
}
