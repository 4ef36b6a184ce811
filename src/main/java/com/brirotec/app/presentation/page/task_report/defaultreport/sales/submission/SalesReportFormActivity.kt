/*
 * Runs the sales report form on Compose, with SalesReportFormViewModel as the single state holder.
 * The screen's closures call small internal methods here that forward to the view model. The view
 * model's side effects come back to handleEffect, which shows dialogs or opens child screens
 * through result launchers. Each launcher writes its result back into the view model: an added
 * product, an edited SKU, a filter followed by a reload, draft notes, or what the questions and
 * summary screens return. A RESULT_OK from the forward chain closes this form too; as ErrorHandler
 * it turns errors into dialogs, where request code -1 signs the user out.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.content.IntentCompat
import androidx.work.WorkManager
import com.brirotec.app.R
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.rememberCollapsingToolbarScaffoldState
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.detail_product.TaskReportDetailProductDialog
import com.brirotec.app.presentation.page.task_report.defaultreport.filter.TaskReportFilterActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions.SalesReportAdditionalQuestionsActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice.ChangePriceActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormHeader
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The sales report form. It lists the SKUs of the assignment (searchable and
 * filtered), takes the number sold and the price of each, adds unregistered products, and goes
 * forward to the additional questions (when the assignment has them) or to the summary, which
 * submits. Written from its callers, view model, screen and closures (the tree lacks it).
 */
class SalesReportFormActivity : AppCompatActivity(), ErrorHandler {

    /**
     * Used only after a -1 dialog response, to open the login screen.
     */
    private val authNavigator: AuthNavigator by inject()
    /**
     * Records API errors from eventAPIError.
     */
    private val trackingManager: TrackingManager by inject()
    private val viewModel: SalesReportFormViewModel by viewModel()
    /**
     * Lazily built; every answer from its dialogs is routed to onDialogResponse.
     */
    private val errorStateDialog: ErrorStateDialog by lazy { ErrorStateDialog(this, ::onDialogResponse) }
    private val generalDialog by lazy { GeneralDialog(this) }
    private val generalSplitButtonDialog by lazy { GeneralSplitButtonDialog(this) }
    /**
     * Wraps this activity's preferences, which are reset on sign-out.
     */
    private val sharedPreferences by lazy { SharedPreferences(this) }

    /**
     * Only a RESULT_OK that carries a SKU under EXTRA_SKU adds a product; a cancel or missing data
     * adds nothing.
     */
    private val addProductLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { IntentCompat.getParcelableExtra(it, EXTRA_SKU, SkuDetailUIModel::class.java) }
            ?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let(viewModel::addProduct)
    }
    /**
     * Only a RESULT_OK with a SKU counts, and the edited SKU is handed as a whole to
     * updateSalePrice.
     */
    private val changePriceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { IntentCompat.getParcelableExtra(it, ChangePriceActivity.EXTRA_SKU, SkuDetailUIModel::class.java) }
            ?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let(viewModel::updateSalePrice)
    }
    /**
     * Ignored unless the result is RESULT_OK with data. Each of the five choices is read as a set,
     * so duplicates collapse and a missing list stays null.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        fun selected(key: String) =
            IntentCompat.getParcelableArrayListExtra(data, key, DropDownValue::class.java)?.toSet()
        viewModel.setFilter(
            selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_GROUPS),
            selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_CATEGORIES),
            selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_BRANDS),
            selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_NAMES),
            selected(TaskReportFilterActivity.EXTRA_SELECTED_PRODUCT_SKU_VARIANTS)
        )
        // Reloads the list so the new filter applies right away.
        viewModel.getProductSku()
    }

    /** The next steps hand back a submitted report (RESULT_OK), or on back the products, answers and summary. */
    private val forwardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
            return@registerForActivityResult
        }
        // Without RESULT_OK, each extra is restored only when present. For example, the questions
        // screen's Cancel sets all four, while a closing result without data changes nothing.
        val data = result.data ?: return@registerForActivityResult
        IntentCompat.getParcelableArrayListExtra(data, EXTRA_PRODUCT_SELECTED, SkuDetailUIModel::class.java)
            ?.let(viewModel::updateProductSelectedFromForward)
        (data.getSerializableExtra(EXTRA_REPORT_DATE) as? Date)?.let(viewModel::updateReportDate)
        IntentCompat.getParcelableExtra(data, EXTRA_SUMMARY, SummaryUiModel::class.java)?.let(viewModel::setSummary)
        // Answers arrive as the HashMap the questions screen put; any other type yields null
        // through as? and is skipped.
        @Suppress("UNCHECKED_CAST")
        (data.getSerializableExtra(EXTRA_ANSWERS) as? HashMap<String, Any>)?.let(viewModel::setAdditionalQuestionsAnswers)
    }

    /**
     * Only a RESULT_OK carrying a draftNotes string saves, stamped with the current time.
     */
    private val draftNotesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("draftNotes")
            ?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { viewModel.saveAsDraft(it, Date()) }
    }

    /**
     * The effect observer is attached before the content is set, and intent data is read only on a
     * fresh start, because after recreation the view model already holds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observe(this, sideEffect = ::handleEffect)
        setContent {
            // One collected state feeds every slot, and the lambdas read state.value, so each
            // recomposition uses the latest state.
            val state = viewModel.container.stateFlow.collectAsState()
            SalesReportFormScreen(
                scaffoldState = rememberCollapsingToolbarScaffoldState(),
                header = {
                    StockReportFormHeader(
                        header = state.value.stockHeader,
                        showDetail = state.value.isHeaderExpanded,
                        onShowDetail = viewModel::changeHeaderState
                    )
                },
                topAppBar = {
                    SimpleTopAppBar(
                        onBackPressed = ::onBackPressed,
                        title = getString(R.string.title_sales_report_form),
                        isLoading = state.value.isLoadingGeneral,
                        modifier = Modifier.height(appBarHeight)
                    )
                },
                searchBar = SalesReportFormActivityOnCreateClosure1x4(this, state),
                itemScreen = SalesReportFormActivityOnCreateClosure1x5(state, this),
                bottomScreen = { SalesReportFormActivityOnCreateClosure1x6(this, state)() }
            )
        }
        if (savedInstanceState == null) getExtraIntent()
    }

    /**
     * Order matters. The launch data goes in first, then system time and the saved draft are
     * requested. Next either the draft is loaded or a new session id is fetched, and finally the
     * task detail is fetched if an id was given.
     */
    private fun getExtraIntent() {
        // -1 stands for an absent id, as the view model expects.
        val shiftId = intent.getIntExtra(EXTRA_SHIFT_ID, -1)
        // Missing ids are passed as -1 and save-as-draft defaults to enabled; the report date
        // string goes through SalesReportFormActivityOnCreateClosure2 first.
        viewModel.setIntentData(
            workLocation = intent.getStringExtra(EXTRA_WORK_LOCATION),
            shiftId = shiftId,
            schedule = intent.getStringExtra(EXTRA_SCHEDULE),
            date = SalesReportFormActivityOnCreateClosure2(intent.getStringExtra(EXTRA_REPORT_DATE)),
            branchId = intent.getIntExtra(EXTRA_BRANCH_ID, -1),
            partnerId = intent.getIntExtra(EXTRA_PARTNER_ID, -1),
            partnerAttendanceId = intent.getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1),
            isEnableSaveAsDraft = intent.getBooleanExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, true)
        )
        viewModel.getSystemTime()
        viewModel.getCurrentSavedDraft()
        // A draft id means resuming: both date fields of the draft use the same formatter closure,
        // and no new session id is requested.
        val draftId = intent.getIntExtra(EXTRA_DRAFT_ID, -1)
        if (draftId != -1) {
            viewModel.fetchTaskDetailFromDraft(
                draftId,
                formatReportDate = SalesReportFormActivityOnCreateClosure3,
                formatLastUpdate = SalesReportFormActivityOnCreateClosure3
            )
        } else {
            // A fresh report gets its session id here instead.
            viewModel.getSessionId()
        }
        // The drafts entry point also passes a real task id, so the task detail is fetched
        // alongside the draft.
        val taskId = intent.getIntExtra(EXTRA_TASK_ID, -1)
        if (taskId != -1) viewModel.getTaskDetail(taskId)
    }

    /**
     * Back never leaves at once; it asks the view model, whose ShowDialogLeaveConfirmation effect
     * offers saving a draft or leaving.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.showDialogLeaveConfirmation()
    }

    /**
     * These internal methods are the screen's callbacks; each forwards one user action to the view
     * model or a launcher.
     */
    internal fun search(query: String) = viewModel.getProductSku(query)

    internal fun openFilter() = viewModel.openFilter()

    internal fun addProduct(sessionId: String?, uiJsonSchemaModel: UiJsonSchemaModel?) {
        addProductLauncher.launch(SalesAddProductActivity.provideIntent(this, sessionId, uiJsonSchemaModel))
    }

    internal fun openDetailProduct(item: SkuDetailUIModel) = viewModel.fetchProductDetail(item)

    internal fun editPrice(skuDetail: SkuDetailUIModel, uiJsonSchemaModel: UiJsonSchemaModel?) {
        changePriceLauncher.launch(ChangePriceActivity.provideIntent(this, skuDetail, uiJsonSchemaModel))
    }

    internal fun decrease(index: Int) = viewModel.decreaseSaleAtIndex(index)

    internal fun increase(index: Int) = viewModel.increaseSaleAtIndex(index)

    /**
     * Text that isn't a whole number counts as 0: "7" sets 7, while "7a" sets 0.
     */
    internal fun changeSoldValue(index: Int, value: String) = viewModel.updateSaleAtIndex(index, value.toIntOrNull() ?: 0)

    /**
     * The view model receives the internal files path and decides whether the notes screen opens;
     * the leave dialog reuses this path.
     */
    internal fun saveAsDraft() = viewModel.navigateToSaveAsDraft(filesDir.path)

    internal fun forward() = viewModel.forwardAction()

    /**
     * Maps view-model effects to dialogs and child screens.
     */
    private fun handleEffect(effect: SalesReportEffect) {
        when (effect) {
            is SalesReportEffect.ShowError -> handleError(ResultState.Error(exception = effect.throwable))
            is SalesReportEffect.ShowErrorSalesReportDetail -> handleError(effect.resultError)
            is SalesReportEffect.ShowProductDetailDialog ->
                TaskReportDetailProductDialog.newInstance(effect.skuDetailModel).show(supportFragmentManager, null)
            is SalesReportEffect.ShowNewProductsExistDialog -> generalDialog.showDialog(
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.title_sales_product_exists),
                description = effect.existSkus.joinToString { it.skuName.orEmpty() },
                buttonText = getString(R.string.text_close),
                onButtonClick = { viewModel.removeDuplicateSku(effect.existSkus) }
            )
            is SalesReportEffect.Forward -> forward(effect)
            is SalesReportEffect.NavigateToSaveAsDraft -> draftNotesLauncher.launch(
                DraftNotesActivity.provideIntent(this, firstDraftedAt = effect.draftHeader?.firstDraftedAt)
            )
            // For a saved or removed draft, the closing dialog ends the form with result code 3 on
            // its button.
            SalesReportEffect.ShowSuccessSaveDraftDialog -> showClosingDialog(R.string.draft_saved_itle)
            SalesReportEffect.ShowSuccessDeleteDraftDialog -> showClosingDialog(R.string.draft_removed_title)
            is SalesReportEffect.ShowErrorSaveAsDraft -> handleError(ResultState.Error(exception = effect.throwable))
            is SalesReportEffect.ShowShortMemoryDialog -> generalDialog.showDialog(
                isCancelable = true,
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.memory_full_error_dialog_title),
                buttonText = getString(R.string.back_title),
                onButtonClick = SalesReportFormActivityShowShortMemoryDialogClosure2
            )
            is SalesReportEffect.OpenFilter -> filterLauncher.launch(
                TaskReportFilterActivity.provideIntent(
                    this,
                    effect.selectedProductGroups?.let(::ArrayList),
                    effect.selectedProductCategories?.let(::ArrayList),
                    effect.selectedProductBrands?.let(::ArrayList),
                    effect.selectedProductNames?.let(::ArrayList),
                    effect.selectedSkuVariants?.let(::ArrayList)
                )
            )
            is SalesReportEffect.ShowDialogLeaveConfirmation -> generalSplitButtonDialog.backConfirmationSubmission(
                { saveAsDraft() }, { finish() }, effect.isEnableSaveAsDraft
            )
        }
    }

    /** With additional questions on the assignment the answers come first, else straight to the summary. */
    private fun forward(effect: SalesReportEffect.Forward) = with(effect) {
        // Copied into an ArrayList, the list type the next screen's provideIntent takes.
        val products = ArrayList(skus)
        // Null when there is no task detail or it yields no custom-form schema; the stored answers
        // are passed in, so returning from the questions keeps them.
        val schema = taskReportDetail?.getCustomFormUiJsonSchemaModel(additionalQuestionsAnswers)
        val summary = viewModel.getSummary()
        // With a schema the questions screen comes first; without one the summary opens at once
        // and takes the answers directly.
        val intent = if (schema != null) {
            SalesReportAdditionalQuestionsActivity.provideIntent(
                this@SalesReportFormActivity, draftTaskReport, stockHeader.location, stockHeader.schedule, products,
                stockHeader, branchId ?: -1, sessionId.orEmpty(), shiftId, partnerId, partnerAttendanceId,
                isEnableSaveAsDraft, schema, summary
            )
        } else {
            SalesReportSummaryActivity.provideIntent(
                this@SalesReportFormActivity, draftTaskReport, stockHeader.location, stockHeader.schedule, products,
                stockHeader, branchId ?: -1, sessionId.orEmpty(), shiftId, partnerId, partnerAttendanceId,
                isEnableSaveAsDraft, additionalQuestionsAnswers, summary
            )
        }
        // Both targets report back through forwardLauncher.
        forwardLauncher.launch(intent)
    }

    /**
     * Result code 3 goes out without data, and only when the close button is tapped.
     */
    private fun showClosingDialog(title: Int) = generalDialog.showDialog(
        iconRes = R.drawable.ic_checkbox,
        title = getString(title),
        buttonText = getString(R.string.text_close),
        onButtonClick = {
            setResult(3)
            finish()
        }
    )

    /**
     * Runs both handlers, one for the error code and one for the throwable; either may call back
     * into the ErrorHandler methods below.
     */
    private fun handleError(error: ResultState.Error) {
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    /**
     * Each ErrorHandler callback shows the matching errorStateDialog with the given request code.
     */
    override fun sessionTimeOut(requestCode: Int) = errorStateDialog.showSessionTimeout(requestCode)

    override fun connectionTimeout(requestCode: Int) = errorStateDialog.showConnectionTimeout(requestCode)

    override fun getDataError(requestCode: Int, status: String?) = errorStateDialog.showGetDataError(requestCode, status)

    override fun connectionError(requestCode: Int, status: String?) = errorStateDialog.showConnectionError(requestCode, status)

    override fun featureHasGone() = errorStateDialog.showFeatureHasGone()

    /**
     * The message is recorded in its toDashIfEmpty form, and the error code is added only when
     * present.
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

    /**
     * Only request code -1 acts. Background work is cancelled and the stored session, tokens and
     * expiry are reset before the login screen opens, so it starts signed out.
     */
    private fun onDialogResponse(requestCode: Int) {
        if (requestCode == -1) {
            WorkManager.getInstance(this).cancelAllWork()
            sharedPreferences.setSession(false)
            sharedPreferences.setAuthToken("")
            sharedPreferences.setSessionExpired(0L)
            sharedPreferences.setRefreshToken("")
            // With no intent from the navigator no login screen opens, but the form still
            // finishes.
            authNavigator.provideLoginIntent(this)?.let { startActivity(it) }
            finish()
        }
    }

    /**
     * The public keys are also used by the other sales screens, so both ends of each result read
     * and write the same extras.
     */
    companion object {
        /**
         * Same value as ChangePriceActivity.EXTRA_SKU, though the change-price launcher reads that
         * screen's own constant.
         */
        const val EXTRA_SKU = "skuDetail"
        const val EXTRA_PRODUCT_SELECTED = "productSelected"
        /**
         * Carried as a string when launching, and read as a Date when the questions screen
         * returns.
         */
        const val EXTRA_REPORT_DATE = "reportDate"
        const val EXTRA_SUMMARY = "summary"
        /**
         * Read back as a HashMap.
         */
        const val EXTRA_ANSWERS = "additionalQuestionsAnswers"
        private const val EXTRA_TASK_ID = "taskId"
        private const val EXTRA_BRANCH_ID = "branchId"
        private const val EXTRA_WORK_LOCATION = "workLocation"
        private const val EXTRA_SHIFT_ID = "shiftId"
        private const val EXTRA_SCHEDULE = "schedule"
        private const val EXTRA_DRAFT_ID = "draftId"
        private const val EXTRA_PARTNER_ID = "partnerId"
        private const val EXTRA_PARTNER_ATTENDANCE_ID = "partnerAttendanceId"
        private const val EXTRA_IS_ENABLE_SAVE_AS_DRAFT = "isEnableSaveAsDraft"

        /** From the task report list and the home carousel: the assignment in a branch's shift. */
        fun provideIntent(
            context: Context,
            allocationId: Int,
            branchId: Int?,
            locName: String?,
            locId: Int?,
            shiftName: String?,
            shiftDate: String?,
            draftId: Int?
        ): Intent = Intent(context, SalesReportFormActivity::class.java)
            .putExtra(EXTRA_TASK_ID, allocationId)
            .putExtra(EXTRA_BRANCH_ID, branchId ?: -1)
            .putExtra(EXTRA_WORK_LOCATION, locName)
            .putExtra(EXTRA_SHIFT_ID, locId ?: -1)
            .putExtra(EXTRA_SCHEDULE, shiftName)
            .putExtra(EXTRA_REPORT_DATE, shiftDate)
            .putExtra(EXTRA_DRAFT_ID, draftId ?: -1)

        /** From the drafts: resumes a saved draft of the assignment. */
        fun provideIntent(activity: Activity, taskId: Int, draftId: Int, branchId: Int?): Intent =
            provideIntent(activity, taskId, branchId, null, null, null, null, draftId)

        /** From a partner visit: the report belongs to the partner and can't be saved as a draft when not scheduled. */
        fun provideIntent(
            context: Context,
            taskReportId: Int,
            partnerId: Int?,
            partnerAttendanceIn: Int?,
            isScheduled: Boolean
        ): Intent = provideIntent(context, taskReportId, null, null, null, null, null, null)
            .putExtra(EXTRA_PARTNER_ID, partnerId ?: -1)
            .putExtra(EXTRA_PARTNER_ATTENDANCE_ID, partnerAttendanceIn ?: -1)
            .putExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, isScheduled)
    }
}
