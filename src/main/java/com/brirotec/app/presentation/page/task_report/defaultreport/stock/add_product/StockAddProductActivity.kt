/*
 * Lets the user choose a product with its stock and hands it back to the calling form. onCreate
 * passes the session id to StockAddProductViewModel, starts the first loads, draws its state with
 * StockAddProductScreen and turns its effects into dialogs, a toast or the final result. The two
 * DropDownDialogs work the same way: an effect opens them, typed searches call back into the view
 * model, and later effects replace the list that is already open. The photo picker is built lazily
 * and writes the chosen path back through updateImage.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.ChooseType
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import kotlinx.coroutines.launch

/**
 * Adds one product with its stock to the stock report form: a listed SKU of the branch, or
 * (where Remote Config allows unregistered SKUs) a custom one. Answers RESULT_OK with the SKU under
 * [EXTRA_SKU]. Written from its view model, its screen closures and its caller.
 */
class StockAddProductActivity : AppCompatActivity() {

    /**
     * Built on first access, which is the setIntentData call in onCreate; the created instance is
     * cast to StockAddProductViewModel.
     */
    private val viewModel: StockAddProductViewModel by lazy {
        StockAddProductActivitySpecialInlinedViewModelDefaultClosure2(
            this, null, StockAddProductActivitySpecialInlinedViewModelDefaultClosure(this), null
        )() as StockAddProductViewModel
    }

    /**
     * On confirm, the first value marked selected, or null when none is, becomes the selected SKU.
     * Each typed query calls getSkus again, and the open list is replaced when an OnSearchDropdown
     * effect arrives.
     */
    private val skuDropdown: DropDownDialog by lazy {
        DropDownDialog(this) { values -> viewModel.updateSelectedSku(values.firstOrNull { it.isSelected }) }.also {
            it.listener = object : DropDownListener() {
                override fun onSearch(query: String) {
                    viewModel.getSkus(query)
                }
            }
        }
    }

    /**
     * Serves every dropdown of the custom SKU form. The plain onSearch is ignored, because a
     * search here needs the request code that tells which field the dropdown belongs to. The
     * confirmed value goes to updateCustomSkuDropdown.
     */
    private val customDropdown: DropDownDialog by lazy {
        DropDownDialog(this) { values -> viewModel.updateCustomSkuDropdown(values.firstOrNull { it.isSelected }) }.also {
            it.listener = object : DropDownListener() {
                override fun onSearch(query: String) = Unit
                override fun onSearchWithCode(query: String, requestCode: Int?) = searchCustomDropdown(query, requestCode)
            }
        }
    }

    private val filePhotoDialog: ChooseFilePhotoDialog by lazy {
        ChooseFilePhotoDialog(this, maxFileSize = 10, onSelectedFile = { _, _, path, _, _ ->
            viewModel.updateImage(path, path, "image/jpeg")
        })
    }

    companion object {
        /**
         * StockReportFormActivity reads the chosen SKU back under this key, so both sides must
         * keep it the same; showFilePickerDialog also passes it as the picker's key.
         */
        const val EXTRA_SKU = "sku"
        private const val EXTRA_SESSION_ID = "sessionId"

        fun generateIntent(context: Context, sessionId: String?): Intent =
            Intent(context, StockAddProductActivity::class.java).putExtra(EXTRA_SESSION_ID, sessionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent data goes in before the remote flag request and the first SKU load are
        // started.
        viewModel.setIntentData(intent.getStringExtra(EXTRA_SESSION_ID))
        viewModel.fetchIsAbleToAddUnregisterSku()
        viewModel.getSkus()

        lifecycleScope.launch {
            // Effects are collected only while the activity is at least STARTED; collection stops
            // on stop and resumes on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.container.sideEffectFlow.collect { handleEffect(it) }
            }
        }
        setContent {
            val state by viewModel.container.stateFlow.collectAsState()
            StockAddProductScreen(
                state = state,
                onBack = { finish() },
                skuNameFieldClickAction = { viewModel.showSkusDropdownDialog() },
                updateCustomSku = ::updateCustomSku,
                updateStock = { viewModel.updateStock(it) },
                addAction = { viewModel.addProduct() },
            )
        }
    }

    private fun handleEffect(effect: StockAddProductEffect) {
        // ShowSkuDropdown opens the SKU list, while OnSearchDropdown only swaps the items of the
        // list already shown. ShowCustomDropdown passes the field's code as request code, which
        // onSearchWithCode later hands to searchCustomDropdown.
        when (effect) {
            is StockAddProductEffect.ShowSkuDropdown ->
                skuDropdown.show(title = getString(R.string.sku_name_text), list = effect.skus, hint = getString(R.string.search_sku_placeholder))
            is StockAddProductEffect.OnSearchDropdown -> skuDropdown.setData(effect.items)
            is StockAddProductEffect.OnSearchCustomFormDropdown -> customDropdown.setData(effect.items)
            is StockAddProductEffect.ShowCustomDropdown ->
                customDropdown.show(list = effect.values, requestCode = effect.customDropdownType.code)
            is StockAddProductEffect.AddProduct -> {
                // setResult must run before finish so the form's launcher receives RESULT_OK with
                // the SKU.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SKU, effect.sku))
                finish()
            }
            is StockAddProductEffect.Error -> showToast(effect.throwable.message.orEmpty())
        }
    }

    /**
     * Field edits go straight to the view model, while dropdown edits ask it to open a dropdown.
     * An image removal passes null for all three image values; any other image edit opens the
     * picker instead.
     */
    private fun updateCustomSku(edit: CustomSkuEdit) {
        when (edit) {
            is CustomSkuEditField -> viewModel.updateCustomSkuEditField(edit)
            is CustomSkuEditDropdown -> viewModel.showCustomDropdownDialogEditSku(edit)
            is CustomSkuEdit.SkuImage -> if (edit.isRemoved) viewModel.updateImage(null, null, null) else showFilePickerDialog()
        }
    }

    private fun showFilePickerDialog() {
        filePhotoDialog.onFileSelectedReachMaxFile = StockAddProductActivityShowFilePickerDialogClosure2x1(filePhotoDialog, this)
        filePhotoDialog.showV2(ChooseType.PHOTO, EXTRA_SKU, "image/*")
    }

    // Searches of the custom SKU form's dropdowns go to the level the dropdown's request code names.
    private fun searchCustomDropdown(query: String, requestCode: Int?) {
        // fromCode turns the request code back into the field. Each name and code pair shares one
        // loader, which also gets the request code. UOM's loader takes only the query, and a code
        // with no match gives null, so nothing is searched.
        when (CustomSkuEditDropdown.fromCode(requestCode)) {
            CustomSkuEditDropdown.ProductGroup, CustomSkuEditDropdown.ProductGroupCode -> viewModel.getProductGroups(query, requestCode)
            CustomSkuEditDropdown.Category, CustomSkuEditDropdown.CategoryCode -> viewModel.getCategories(query, requestCode)
            CustomSkuEditDropdown.BrandName, CustomSkuEditDropdown.BrandCode -> viewModel.getBrands(query, requestCode)
            CustomSkuEditDropdown.ProductName, CustomSkuEditDropdown.ProductCode -> viewModel.getProducts(query, requestCode)
            CustomSkuEditDropdown.SkuVariant, CustomSkuEditDropdown.SkuVariantCode -> viewModel.getVariants(query, requestCode)
            CustomSkuEditDropdown.UOM -> viewModel.getUoms(query)
            null -> Unit
        }
    }

    /**
     * Gives both dropdown listeners no-op scroll-end and dismiss handlers, so each listener object
     * overrides only its search methods.
     */
    private abstract class DropDownListener : DropDownDialogInterface {
        override fun onBottomOfScroll() = Unit
        override fun onDismiss() = Unit
    }
}
