/*
 * Runs the stock report form. It reads the caller's extras into StockReportFormViewModel, starts
 * its loads, draws its state with StockReportFormScreen and reacts to its effects. User actions
 * from the screen come back through the internal methods below, which mostly forward to the view
 * model. Effects either show dialogs or launch the filter, add-product, draft-notes and summary
 * screens. The results of those screens return through the result launchers: into the view model,
 * or by ending this activity with the summary's result code. The ErrorHandler overrides turn
 * handled errors into ErrorStateDialog screens and tracking events.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brirotec.app.R
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.detail_product.TaskReportDetailProductDialog
import com.brirotec.app.presentation.page.task_report.defaultreport.filter.TaskReportFilterActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product.StockAddProductActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryActivity
import com.brirotec.app.presentation.page.task_report.training_material.TaskReportTrainingMaterialActivity
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The stock report form, opened from the home carousel, the task report list, the drafts and
 * the partner visit. Written from its callers, its view model, its screen and its closures.
 */
class StockReportFormActivity : AppCompatActivity(), ErrorHandler {

    /**
     * Resolved lazily through the given initializer closure, as is trackingManager below.
     */
    private val authNavigator: AuthNavigator by lazy(
        StockReportFormActivitySpecialInlinedInjectDefaultClosure(this, null, null)
    )
    private val trackingManager: TrackingManager by lazy(
        StockReportFormActivitySpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    internal val viewModel: StockReportFormViewModel by lazy(
        StockReportFormActivitySpecialInlinedViewModelDefaultClosure2(
            this, null, StockReportFormActivitySpecialInlinedViewModelDefaultClosure(this), null
        )
    )
    private val errorStateDialog by lazy { ErrorStateDialog(this, StockReportFormActivityErrorDialogClosure2x1(this)) }
    private val generalDialog = GeneralDialog(this)
    private val generalSplitButtonDialog = GeneralSplitButtonDialog(this)
    /**
     * Null for a new report. It is set once in onCreate from the intent and read again by
     * deleteDraft.
     */
    private var draftId: Int? = null

    /**
     * Launchers are registered at construction, as the activity result API requires before the
     * activity is started.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            // An absent key gives null rather than an empty set, and duplicate values collapse
            // into the set.
            fun selected(key: String) = data?.getParcelableArrayListExtra<DropDownValue>(key)?.toSet()
            viewModel.setFilter(
                selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_GROUPS),
                selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_CATEGORIES),
                selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_BRANDS),
                selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_NAMES),
                selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_SKU_VARIANTS),
            )
            // The product list is reloaded only after all five filters are set, so the request
            // sees the new filter.
            viewModel.getProductSku()
        }
    }

    private val addProductLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Reads the parcel under the key StockAddProductActivity writes; without data or a
            // SKU, nothing is added.
            it.data?.getParcelableExtra<SkuDetailUIModel>(StockAddProductActivity.EXTRA_SKU)?.let(viewModel::addProduct)
        }
    }

    // The summary answers RESULT_OK on submission and 3 after a draft was saved or removed: both
    // end the form with the same result; back (RESULT_CANCELED) returns to the form.
    private val summaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK || it.resultCode == 3) {
            setResult(it.resultCode)
            finish()
        }
    }

    private val draftNotesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Nothing is saved unless the notes extra is present; the draft is stamped with the
            // current time.
            it.data?.getStringExtra("draftNotes")?.let { notes -> viewModel.saveAsDraft(notes, Date()) }
        }
    }

    companion object {
        /**
         * Absent int extras are written as -1 and read back with -1 as the default, so -1 means
         * none for branch, shift, draft, partner and attendance.
         */
        private const val EXTRA_TASK_REPORT_ID = "taskReportId"
        private const val EXTRA_BRANCH_ID = "branchId"
        private const val EXTRA_WORK_LOCATION = "workLocation"
        private const val EXTRA_SHIFT_ID = "shiftId"
        private const val EXTRA_SCHEDULE = "schedule"
        private const val EXTRA_REPORT_DATE = "reportDate"
        private const val EXTRA_DRAFT_ID = "draftId"
        private const val EXTRA_PARTNER_ID = "partnerId"
        private const val EXTRA_PARTNER_ATTENDANCE_ID = "partnerAttendanceId"
        private const val EXTRA_IS_SCHEDULED = "isScheduled"

        /** From the home carousel and the task report list: a scheduled report of a shift. */
        fun generateIntent(
            context: Context,
            allocationId: Int,
            branchId: Int?,
            locName: String?,
            locId: Int?,
            shiftName: String?,
            shiftDate: String?,
            draftId: Int?,
        ): Intent = Intent(context, StockReportFormActivity::class.java)
            .putExtra(EXTRA_TASK_REPORT_ID, allocationId)
            .putExtra(EXTRA_BRANCH_ID, branchId ?: -1)
            .putExtra(EXTRA_WORK_LOCATION, locName)
            .putExtra(EXTRA_SHIFT_ID, locId ?: -1)
            .putExtra(EXTRA_SCHEDULE, shiftName)
            .putExtra(EXTRA_REPORT_DATE, shiftDate)
            .putExtra(EXTRA_DRAFT_ID, draftId ?: -1)

        /** From the drafts: resumes a saved draft. */
        fun generateIntent(activity: Activity, taskId: Int, draftId: Int, branchId: Int?): Intent =
            generateIntent(activity, taskId, branchId, null, null, null, null, draftId)

        /** From a partner visit: unscheduled, with the check-in as reference. */
        fun generateIntent(
            context: Context,
            taskReportId: Int,
            partnerId: Int?,
            partnerAttendanceIn: Int?,
            isScheduled: Boolean,
        ): Intent = generateIntent(context, taskReportId, null, null, null, null, null, null)
            .putExtra(EXTRA_PARTNER_ID, partnerId ?: -1)
            .putExtra(EXTRA_PARTNER_ATTENDANCE_ID, partnerAttendanceIn ?: -1)
            .putExtra(EXTRA_IS_SCHEDULED, isScheduled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing task report id reads as 0.
        val taskReportId = intent.getIntExtra(EXTRA_TASK_REPORT_ID, 0)
        // Both -1 and a missing extra mean a new report, so draftId becomes null.
        draftId = intent.getIntExtra(EXTRA_DRAFT_ID, -1).takeIf { it != -1 }
        // The draft flag comes from the scheduled extra, which only the partner-visit intent sets.
        // A shift report therefore gets true by default, and a partner visit with isScheduled
        // false gets false.
        viewModel.setIntentData(
            workLocation = intent.getStringExtra(EXTRA_WORK_LOCATION),
            shiftId = intent.getIntExtra(EXTRA_SHIFT_ID, -1),
            schedule = intent.getStringExtra(EXTRA_SCHEDULE),
            reportDate = StockReportFormActivityOnCreateClosure2(intent.getStringExtra(EXTRA_REPORT_DATE)),
            branchId = intent.getIntExtra(EXTRA_BRANCH_ID, -1),
            partnerId = intent.getIntExtra(EXTRA_PARTNER_ID, -1),
            partnerAttendanceId = intent.getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1),
            isEnableSaveAsDraft = intent.getBooleanExtra(EXTRA_IS_SCHEDULED, true),
        )
        viewModel.getSessionId()
        viewModel.getSystemTime()
        viewModel.getCurrentSavedDraft()
        // Only a resumed draft fetches its saved detail; getTaskDetail below runs in every case.
        draftId?.let {
            viewModel.fetchTaskDetailFromDraft(it, StockReportFormActivityOnCreateClosure2, StockReportFormActivityOnCreateClosure3)
        }
        viewModel.getTaskDetail(taskReportId)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are collected only while the activity is at least STARTED; collection
                // stops on stop and resumes on the next start.
                viewModel.container.sideEffectFlow.collect(StockReportFormActivityOnCreateClosure1x1(this@StockReportFormActivity))
            }
        }
        setContent {
            // collectAsState recomposes the form screen on every new state value.
            val state by viewModel.container.stateFlow.collectAsState()
            StockReportFormScreen(
                stockReportState = state,
                onBack = StockReportFormActivityOnCreateClosure1x2(this),
                deleteDraftAction = StockReportFormActivityOnCreateClosure1x10(this),
                headerAction = StockReportFormActivityOnCreateClosure1x14(viewModel),
                trainingMaterialAction = StockReportFormActivityOnCreateClosure1x13(this),
                onSearch = StockReportFormActivityOnCreateClosure1x8(this),
                filterAction = StockReportFormActivityOnCreateClosure1x9(this),
                addProductAction = StockReportFormActivityOnCreateClosure1x3(this),
                itemAction = StockReportFormActivityOnCreateClosure1x4(this),
                decreaseAction = StockReportFormActivityOnCreateClosure1x5(this),
                increaseAction = StockReportFormActivityOnCreateClosure1x6(this),
                stockValueOnchange = StockReportFormActivityOnCreateClosure1x7(this),
                forwardAction = StockReportFormActivityOnCreateClosure1x12(this),
                saveAsDraftAction = StockReportFormActivityOnCreateClosure1x11(this),
            )
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back never closes the form directly. It asks the view model for the leave confirmation,
        // whose effect offers saving a draft or leaving.
        viewModel.showDialogLeaveConfirmation()
    }

    internal fun handleEffect(effect: StockReportFormEffect) {
        // Plain exceptions are wrapped in ResultState.Error so that both error effects share
        // handleError. On Forward, the SKUs are copied into an ArrayList for the intent, and the
        // summary's answer arrives in summaryLauncher. For existing products, the names are joined
        // with ", " (for example "A, B", with a null name as empty), and the button removes those
        // SKUs.
        when (effect) {
            is StockReportFormEffect.Error -> handleError(ResultState.Error(exception = effect.exception))
            is StockReportFormEffect.ShowErrorStockReportDetail -> handleError(effect.resultError)
            is StockReportFormEffect.Forward -> summaryLauncher.launch(
                StockReportSummaryActivity.generateIntent(
                    context = this,
                    draft = effect.draft,
                    productSelected = ArrayList(effect.skus),
                    stockHeader = effect.stockHeader,
                    branchId = effect.branchId,
                    sessionId = effect.sessionId,
                    shiftId = effect.shiftId,
                    partnerId = effect.partnerId,
                    partnerAttendanceId = effect.partnerAttendanceId,
                    isEnableSaveAsDraft = effect.isEnableSaveAsDraft,
                )
            )
            is StockReportFormEffect.ShowNewProductsExistDialog -> generalDialog.showDialog(
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.stock_products_exist_title),
                description = effect.existSkus.joinToString { it.skuName.orEmpty() },
                buttonText = getString(R.string.text_im_understand),
            ) { viewModel.removeDuplicateSku(effect.existSkus) }
            is StockReportFormEffect.ShowProductDetailDialog ->
                TaskReportDetailProductDialog.newInstance(effect.skuDetailModel).show(supportFragmentManager, null)
            is StockReportFormEffect.NavigateToSaveAsDraft -> draftNotesLauncher.launch(
                DraftNotesActivity.provideIntent(this, effect.draftHeader?.notes, effect.draftHeader?.firstDraftedAt)
            )
            // Saving and removing a draft both end in the same dialog, which closes the form with
            // result 3.
            StockReportFormEffect.ShowSuccessSaveDraftDialog -> showSuccessUpdateDraft(getString(R.string.draft_saved_itle))
            StockReportFormEffect.ShowSuccessDeleteDraftDialog -> showSuccessUpdateDraft(getString(R.string.draft_removed_title))
            is StockReportFormEffect.ShowErrorSaveAsDraft -> {
                // The error is recorded before it is shown, with the task id, the current time and
                // the message, which is empty when the throwable has none.
                trackingManager.record("Save draft error", hashMapOf<String, Any?>(
                    "Task Report Id" to effect.taskId, "Date" to Date().toString(), "Error Message" to effect.throwable.message.orEmpty()
                ))
                handleError(ResultState.Error(exception = effect.throwable))
            }
            is StockReportFormEffect.ShowShortMemoryDialog -> {
                // The available space is logged with a " Mb" suffix, so 120 becomes "120 Mb".
                trackingManager.record("Memory shortage error", hashMapOf<String, Any?>(
                    "Task Report Submission Id" to effect.taskId, "Date" to Date().toString(),
                    "Current Saved draft" to effect.currentSavedDraftSubmission,
                    "Current Saved draft Task Report" to effect.currentSavedDraftTaskReport,
                    "Current memory capacity" to "${effect.availableSpace} Mb",
                ))
                generalDialog.showDialog(
                    isCancelable = true,
                    iconRes = R.drawable.ic_triangle_waring_orange,
                    title = getString(R.string.memory_full_error_dialog_title),
                    buttonText = getString(R.string.back_title),
                    onButtonClick = StockReportFormActivityShowShortMemoryDialogClosure2,
                )
            }
            is StockReportFormEffect.OpenFilter -> filterLauncher.launch(
                TaskReportFilterActivity.provideIntent(
                    this,
                    effect.selectedProductGroups?.let { ArrayList(it) },
                    effect.selectedProductCategories?.let { ArrayList(it) },
                    effect.selectedProductBrands?.let { ArrayList(it) },
                    effect.selectedProductNames?.let { ArrayList(it) },
                    effect.selectedSkuVariants?.let { ArrayList(it) },
                )
            )
            is StockReportFormEffect.ShowDialogLeaveConfirmation -> generalSplitButtonDialog.backConfirmationSubmission(
                saveAsDraft = { saveAsDraft() },
                exitPage = { finish() },
                isEnableSaveAsDraft = effect.isEnableSaveAsDraft,
            )
        }
    }

    /**
     * Both handlers receive this activity, whose ErrorHandler overrides below show the dialogs or
     * record the event.
     */
    private fun handleError(error: ResultState.Error) {
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    /**
     * Result 3 is the code summaryLauncher also passes on for a draft change, so callers see the
     * same result whether the draft changed here or in the summary.
     */
    private fun showSuccessUpdateDraft(title: String) {
        generalDialog.showDialog(iconRes = R.drawable.ic_checkbox, title = title, buttonText = getString(R.string.text_close)) {
            setResult(3)
            finish()
        }
    }

    internal fun deleteDraft() {
        // Does nothing for a report that was not opened from a draft.
        val id = draftId ?: return
        // The view model deletes only after the user confirms; the id is passed to the
        // confirmation as text.
        generalSplitButtonDialog.removeDraftConfirmation(id.toString()) { viewModel.deleteDraft(id) }
    }

    /**
     * Saving takes two steps: the NavigateToSaveAsDraft effect opens the notes screen, and
     * draftNotesLauncher saves with the notes it returns.
     */
    internal fun saveAsDraft() = viewModel.navigateToSaveAsDraft(filesDir.path)

    internal fun forward() = viewModel.forwardAction()

    internal fun trainingMaterialClicked(trainingId: String, taskReportId: String) {
        // The banner material is read from the current state snapshot at click time.
        startActivity(
            TaskReportTrainingMaterialActivity.generateIntent(this, viewModel.container.stateFlow.value.stockHeader.bannerMaterial, trainingId)
        )
    }

    internal fun addProduct(barcode: String?) {
        // The chosen SKU comes back through addProductLauncher.
        addProductLauncher.launch(StockAddProductActivity.generateIntent(this, barcode))
    }

    internal fun onItemClicked(sku: SkuDetailUIModel) = viewModel.fetchProductDetail(sku)

    internal fun onDecreaseStock(index: Int) = viewModel.decreaseStockAtIndex(index)

    internal fun onIncreaseStock(index: Int) = viewModel.increaseStockAtIndex(index)

    // Blank or non-numeric text clears the stock; larger numbers are capped at 999 as the buttons are.
    internal fun stockOnValueChange(index: Int, stock: String?) =
        viewModel.updateStockAtIndex(index, stock?.toIntOrNull()?.let { minOf(it, 999) })

    /**
     * Each search text reloads the product list with that text as the query.
     */
    internal fun onSearch(text: String) = viewModel.getProductSku(text)

    /**
     * The filter screen opens on the OpenFilter effect with the current selections, and its result
     * returns through filterLauncher.
     */
    internal fun navFilter() = viewModel.openFilter()

    override fun sessionTimeOut(requestCode: Int) = errorStateDialog.showSessionTimeout(requestCode)

    override fun connectionTimeout(requestCode: Int) = errorStateDialog.showConnectionTimeout(requestCode)

    override fun getDataError(requestCode: Int, status: String?) = errorStateDialog.showGetDataError(requestCode, status)

    override fun connectionError(requestCode: Int, status: String?) = errorStateDialog.showConnectionError(requestCode, status)

    override fun featureHasGone() = errorStateDialog.showFeatureHasGone()

    override fun eventAPIError(message: String?, errorCode: Int?) {
        // API errors are only recorded for tracking; the error code entry is left out when the
        // code is null.
        trackingManager.record(
            "API Error",
            hashMapOf<String, Any?>().apply {
                put("Error", message.toDashIfEmpty)
                errorCode?.let { put("Error Code", it) }
            }
        )
    }

    // request code -1 of the error state dialog (session timeout) logs out, as the other forms do
    internal fun onDialogResponse(requestCode: Int) {
        if (requestCode == -1) {
            // The session flag, tokens and expiry are overwritten before the login screen opens;
            // if the navigator gives no intent, the form still finishes.
            SharedPreferences(this).apply {
                setSession(false)
                setAuthToken("")
                setSessionExpired(0L)
                setRefreshToken("")
            }
            authNavigator.provideLoginIntent(this)?.let { startActivity(it) }
            finish()
        }
    }
}
