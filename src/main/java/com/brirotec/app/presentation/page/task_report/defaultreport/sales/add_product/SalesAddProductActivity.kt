/*
 * Connects two view models to a Compose screen: SalesAddProductViewModel holds the product being
 * added, and AdditionalQuestionViewModel holds the per-product questions parsed from the schema
 * extra. Screen callbacks reach the methods here or the view model through closures, and side
 * effects from both view models are observed through closures and acted on by the two effect
 * handlers here. Saving goes through answer validation when questions exist, and a finished
 * product returns to the caller as the EXTRA_SKU result. Dropdown dialogs are kept in fields so
 * that search results can refresh the list that is open.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.model.toUiJsonSchemaModel
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.ChooseType
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionEffect
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Adds a product to the sales form: a registered SKU picked from the list, or, unless Remote
 * Config's blacklist blocks it, an unregistered one ("Lainnya") described through the custom SKU
 * form; with the sold count, prices, notes and the per-product questions. Written from its closures,
 * view models and screen (the tree lacks it).
 */
class SalesAddProductActivity : BaseActivity(), DropDownDialogInterface {

    private val viewModel: SalesAddProductViewModel by viewModel()
    private val additionalQuestionViewModel: AdditionalQuestionViewModel by viewModel()
    /**
     * Created on first use with the questions view model and the tracking manager; it validates
     * answers and opens file previews.
     */
    internal val additionalQuestionActivity by lazy {
        AdditionalQuestionActivity(this, additionalQuestionViewModel, trackingManager)
    }
    /**
     * Kept so search results can refresh the open dialog; null until the first dropdown effect.
     */
    private var skuDropdown: DropDownDialog? = null
    private var customDropdown: DropDownDialog? = null
    private val filePickerDialog by lazy {
        // Only the picked file's URI is used, and the other callback arguments are ignored;
        // MAX_FILE_SIZE is passed as the dialog's limit.
        ChooseFilePhotoDialog(this, MAX_FILE_SIZE, onSelectedFile = { _, _, _, uri, _ -> onImagePicked(uri) }).also {
            it.onFileSelectedReachMaxFile = SalesAddProductActivityShowFilePickerDialogClosure2x1(it, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observe(this, sideEffect = SalesAddProductActivityOnCreateClosure2(this))
        additionalQuestionViewModel.observe(this, sideEffect = SalesAddProductActivityOnCreateClosure3(this))
        // Loads only on first creation; after a recreation the view models still hold their state,
        // and loading again would repeat the requests.
        if (savedInstanceState == null) {
            viewModel.setIntentData(intent.getStringExtra(EXTRA_SESSION_ID))
            viewModel.fetchIsAbleToAddUnregisterSku()
            viewModel.getSkus()
            // The schema JSON from provideIntent is parsed back; without it no questions are set,
            // and addProduct then saves directly.
            intent.getStringExtra(EXTRA_SCHEMA)?.toUiJsonSchemaModel()?.let {
                additionalQuestionViewModel.setAdditionalQuestions(it)
                additionalQuestionViewModel.getSessionId()
            }
        }
        setContent {
            // Both states are collected, so a change in either view model recomposes the screen.
            val state = viewModel.container.stateFlow.collectAsState().value
            val questions = additionalQuestionViewModel.container.stateFlow.collectAsState().value
            SalesAddProductScreen(
                state = state,
                backNavAction = SalesAddProductActivityOnCreateClosure1x1(this),
                skuNameFieldClickAction = SalesAddProductActivityOnCreateClosure1x2(this),
                updateSales = SalesAddProductActivityOnCreateClosure1x3(this),
                updateSalesPrice = SalesAddProductActivityOnCreateClosure1x4(this),
                addProductAction = SalesAddProductActivityOnCreateClosure1x5(this),
                updateCustomSku = SalesAddProductActivityOnCreateClosure1x6(this),
                onClickSkuDetail = SalesAddProductActivityOnCreateClosure1x7(viewModel),
                updateBasePrice = SalesAddProductActivityOnCreateClosure1x8(viewModel),
                customQuestions = questions.additionalQuestions,
                provideCustomQuestion = SalesAddProductActivityOnCreateClosure1x9(this),
                updateNotes = SalesAddProductActivityOnCreateClosure1x10(viewModel)
            )
        }
    }

    internal fun skuNameFieldClick() = viewModel.showSkusDropdownDialog()

    internal fun updateSales(sales: Int?) = viewModel.updateSales(sales)

    internal fun updateSalesPrice(price: Int?) = viewModel.updateSalesPrice(price)

    /** With per-product questions the answers are checked first; the view model then saves. */
    internal fun addProduct() {
        // An empty question list saves with null answers; otherwise a passing validation comes
        // back as the Save effect in handleAdditionalQuestionEffect, which saves with the answered
        // state.
        if (additionalQuestionViewModel.container.stateFlow.value.additionalQuestions.isEmpty()) viewModel.handleSave(null)
        else additionalQuestionActivity.validate()
    }

    internal fun updateCustomSku(edit: CustomSkuEdit) {
        when (edit) {
            is CustomSkuEditField -> viewModel.updateCustomSkuEditField(edit)
            is CustomSkuEditDropdown -> viewModel.showCustomDropdownDialogEditSku(edit)
            is CustomSkuEdit.SkuImage ->
                if (edit.isRemoved) viewModel.updateImage(null, null, null) else filePickerDialog.showV2(ChooseType.PHOTO, "")
        }
    }

    private fun onImagePicked(uri: Uri?) {
        // No URI, or no path resolved from it, means nothing changes.
        val path = uri?.let { FileUtil.getRealPath(this, it) } ?: return
        // The same path is given twice; the MIME type comes from the content resolver and may be
        // null.
        viewModel.updateImage(path, path, contentResolver.getType(uri))
    }

    internal fun handleSideEffect(effect: SalesAddProductEffect) {
        when (effect) {
            is SalesAddProductEffect.AddProduct -> {
                // The chosen SKU goes back under SalesReportFormActivity.EXTRA_SKU before the
                // screen closes.
                setResult(Activity.RESULT_OK, Intent().putExtra(SalesReportFormActivity.EXTRA_SKU, effect.sku))
                finish()
            }
            is SalesAddProductEffect.ShowSkuDropdown -> skuDropdown = DropDownDialog(this) {
                // Only the first selected item is used; an empty selection sends null.
                viewModel.updateSelectedSku(it.firstOrNull())
            }.also {
                // With this activity as listener, typing in the dialog calls onSearch or
                // onSearchWithCode.
                it.listener = this
                it.show(list = effect.skus)
            }
            is SalesAddProductEffect.OnSearchDropdown -> skuDropdown?.setData(effect.items)
            is SalesAddProductEffect.ShowCustomDropdown -> customDropdown = DropDownDialog(this) {
                viewModel.updateCustomSkuDropdown(it.firstOrNull())
            }.also {
                it.listener = this
                // The request code marks which custom field opened the dialog and comes back in
                // onSearchWithCode.
                it.show(list = effect.values, requestCode = effect.customDropdownType.code)
            }
            is SalesAddProductEffect.OnSearchCustomFormDropdown -> customDropdown?.setData(effect.items)
            is SalesAddProductEffect.Error -> handleError(ResultState.Error(exception = effect.throwable))
        }
    }

    internal fun handleAdditionalQuestionEffect(effect: AdditionalQuestionEffect) {
        when (effect) {
            is AdditionalQuestionEffect.Save -> viewModel.handleSave(effect.state)
            is AdditionalQuestionEffect.ShowErrorDialog -> handleError(effect.error)
            is AdditionalQuestionEffect.TrackValidateError -> additionalQuestionActivity.trackValidateError(effect.throwable)
            is AdditionalQuestionEffect.OpenFilePreviewActivity ->
                additionalQuestionActivity.openFilePreviewActivity(effect.paths, effect.savedSessionId, effect.callbackFiles)
        }
    }

    override fun onSearch(query: String) {
        // SKU search; onSearchWithCode also falls back to it when no custom field matches.
        viewModel.getSkus(query)
    }

    /** A search in a custom SKU list reloads that list, with the request code of the field that asked. */
    override fun onSearchWithCode(query: String, requestCode: Int?) {
        when (CustomSkuEditDropdown.fromCode(requestCode)) {
            // A name field and its code field share one lookup: ProductGroup and ProductGroupCode
            // both search product groups, and the request code is passed on.
            CustomSkuEditDropdown.ProductGroup, CustomSkuEditDropdown.ProductGroupCode -> viewModel.getProductGroups(query, requestCode)
            CustomSkuEditDropdown.Category, CustomSkuEditDropdown.CategoryCode -> viewModel.getCategories(query, requestCode)
            CustomSkuEditDropdown.BrandName, CustomSkuEditDropdown.BrandCode -> viewModel.getBrands(query, requestCode)
            CustomSkuEditDropdown.ProductName, CustomSkuEditDropdown.ProductCode -> viewModel.getProducts(query, requestCode)
            CustomSkuEditDropdown.SkuVariant, CustomSkuEditDropdown.SkuVariantCode -> viewModel.getVariants(query, requestCode)
            // The UOM search is the only one that does not carry the request code.
            CustomSkuEditDropdown.UOM -> viewModel.getUoms(query)
            // When fromCode gives null, for a missing or unmatched code, the search covers SKUs.
            null -> viewModel.getSkus(query)
        }
    }

    /**
     * Paging and dismissal of the dropdowns need no handling here.
     */
    override fun onBottomOfScroll() = Unit

    override fun onDismiss() = Unit

    companion object {
        private const val EXTRA_SESSION_ID = "sessionId"
        private const val EXTRA_SCHEMA = "uiJsonSchemaModel"
        private const val MAX_FILE_SIZE = 2

        /**
         * The schema travels as Gson JSON and is read back with toUiJsonSchemaModel in onCreate; a
         * null schema gives a null extra.
         */
        fun provideIntent(context: Context, sessionId: String?, uiJsonSchemaModel: UiJsonSchemaModel?): Intent =
            Intent(context, SalesAddProductActivity::class.java)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_SCHEMA, uiJsonSchemaModel?.let(Gson()::toJson))
    }
}
