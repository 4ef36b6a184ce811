/*
 * Shows the final sales summary screen and drives it from an orbit view model: the view model's
 * state is redrawn by handleState, and its one-shot effects are turned into dialogs, results and
 * navigation by handleEffect. Intent extras reach the view model once, through setIntentData, and
 * a saved draft is then loaded. Sending runs in stages: the Send button calls
 * checkProductExistence, a later SubmitSalesReport effect fetches the device location, and
 * onReceivedLocation passes that location to submitSalesReport. Every way back (toolbar, Previous,
 * system back, an empty selection) goes through viewModel.cancel, so the form always gets the
 * latest products, report date and summary.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.databinding.ActivityStockReportSummaryBinding
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.supporting_data.TaskReportSupportingDataDialog
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The last step of the sales report: the chosen SKUs with their totals and the supporting data;
 * Send checks the new products against the server, takes the device location and posts the
 * report. Back hands the products, date and summary back to the form. Written from its view
 * model, closures and callers (the tree lacks it).
 */
class SalesReportSummaryActivity : BaseActivity(), TaskReportSupportingDataDialog.SupportingDataListener {

    /**
     * Koin keeps this view model across configuration changes, which is why the intent is read
     * only on first creation.
     */
    private val viewModel: SalesReportSummaryViewModel by viewModel()
    private val binding by lazy { ActivityStockReportSummaryBinding.inflate(layoutInflater) }
    private val adapter by lazy { SalesReportSummaryActivityAdapterSummaryClosure2() }
    /**
     * Created lazily, so the location helper exists only after the first SubmitSalesReport effect.
     */
    private val locationService by lazy { CurrentLocationUtil(this) }
    private val generalDialog by lazy { GeneralDialog(this) }
    private val generalSplitButtonDialog by lazy { GeneralSplitButtonDialog(this) }

    /**
     * This is registered as a field initializer because launchers must be registered before the
     * activity starts. A draft is saved only when the notes screen returns RESULT_OK with a
     * non-null draftNotes extra, and the current time is used as the save time.
     */
    private val draftNotesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("draftNotes")
            ?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { viewModel.saveAsDraft(it, Date()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The adapter is attached before observing, so the first state emitted can fill the list
        // at once.
        binding.recyclerSummary.adapter = adapter
        viewModel.observe(
            this,
            state = SalesReportSummaryActivityObserveClosure(this),
            sideEffect = SalesReportSummaryActivityObserveClosure2(this)
        )
        // The toolbar and Previous both cancel instead of finishing, so the Cancel effect can hand
        // the data back to the form.
        binding.toolbar.setNavigationOnClickListener { viewModel.cancel() }
        binding.buttonPrevious.setOnClickListener { viewModel.cancel() }
        binding.buttonForward.setOnClickListener { viewModel.checkProductExistence() }
        // The app's private files directory is passed as the place where the draft's files are
        // stored.
        binding.buttonSaveAsDraft.setOnClickListener { viewModel.saveAsDraftAction(filesDir.path) }
        binding.btnDeleteDraft.setOnClickListener { viewModel.deleteAction() }
        binding.cardViewSupportingData.setOnClickListener { viewModel.openSupportingData() }
        // On recreation the view model already holds the edited state, and reading the extras
        // again would overwrite it.
        if (savedInstanceState == null) {
            with(intent) {
                // shiftId and partnerId come back as null when the extra holds -1, which mirrors
                // provideIntent writing -1 for null (shiftId null is put as -1, read as -1, then
                // null). branchId and partnerAttendanceId keep -1 as it is. If the answers extra
                // is not a HashMap, the safe cast gives null.
                viewModel.setIntentData(
                    draft = IntentCompat.getParcelableExtra(this, EXTRA_DRAFT, DraftTaskReport::class.java),
                    workLocation = getStringExtra(EXTRA_WORK_LOCATION),
                    schedule = getStringExtra(EXTRA_SCHEDULE),
                    productSelected = IntentCompat.getParcelableArrayListExtra(this, SalesReportFormActivity.EXTRA_PRODUCT_SELECTED, SkuDetailUIModel::class.java) ?: arrayListOf(),
                    stockHeader = IntentCompat.getParcelableExtra(this, EXTRA_HEADER, StockHeaderModel::class.java) ?: StockHeaderModel(),
                    branchId = getIntExtra(EXTRA_BRANCH_ID, -1),
                    sessionId = getStringExtra(EXTRA_SESSION_ID).orEmpty(),
                    shiftId = getIntExtra(EXTRA_SHIFT_ID, -1).takeIf { it != -1 },
                    partnerId = getIntExtra(EXTRA_PARTNER_ID, -1).takeIf { it != -1 },
                    partnerAttendanceId = getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1),
                    isEnableSaveAsDraft = getBooleanExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, true),
                    isEditReportDate = false,
                    additionalQuestionsAnswers = @Suppress("UNCHECKED_CAST") (getSerializableExtra(SalesReportFormActivity.EXTRA_ANSWERS) as? HashMap<String, Any>),
                    summary = IntentCompat.getParcelableExtra(this, SalesReportFormActivity.EXTRA_SUMMARY, SummaryUiModel::class.java)
                )
            }
            // This runs after setIntentData, so the draft lookup sees the intent data already in
            // place.
            viewModel.getCurrentSavedDraft()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back follows the same cancel path as the buttons, not a plain finish.
        viewModel.cancel()
    }

    /**
     * This runs on every state emission and sets each view from the state alone, so applying the
     * same state twice changes nothing.
     */
    internal fun handleState(state: SalesReportSummaryState) = with(binding) {
        if (state.isLoadingGeneral) showLoadingDialog() else hideLoadingDialog()
        textReportTitle.text = state.saleHeader.title
        textReportDesc.text = state.saleHeader.desc
        // With no forDate the text is set to null, which clears any date shown before.
        textReportForDate.text = state.saleHeader.forDate?.let { DateHelper.convertDateToString(it, DatePattern.SIMPLE_DATE) }
        // A schedule or work location from the intent takes priority over the one in the header.
        textSchedule.text = state.schedule ?: state.saleHeader.schedule
        textWorkLocation.text = state.workLocation ?: state.saleHeader.location
        // For example, 3 products with totalPrice 150000 fill the format string with 3 and the
        // formatRupiah text of 150000.
        textTotalSku.text = getString(R.string.format_sales_summary_total, state.productSelected.size, state.totalPrice.formatRupiah())
        flipperButtonSaveAsDraft.isVisible = state.isEnableSaveAsDraft
        frameDraft.isVisible = state.draft != null
        // Send stays disabled while the list is empty or a load is running, so it cannot be
        // pressed again mid-request.
        buttonForward.isEnabled = state.productSelected.isNotEmpty() && !state.isLoadingGeneral
        adapter.setItems(state.productSelected)
    }

    internal fun handleEffect(effect: SalesReportSummaryEffect) {
        when (effect) {
            // With an empty selection there is nothing to send, so the screen goes back to the
            // form through the normal cancel path.
            SalesReportSummaryEffect.ProductSelectedEmpty -> viewModel.cancel()
            is SalesReportSummaryEffect.Cancel -> {
                // The result is RESULT_CANCELED but still carries data: the form reads products,
                // report date and summary from these extras. The summary is taken from
                // viewModel.getSummary at this moment, not from the effect.
                setResult(
                    Activity.RESULT_CANCELED,
                    Intent().putExtra(SalesReportFormActivity.EXTRA_PRODUCT_SELECTED, effect.latestProductSelected)
                        .putExtra(SalesReportFormActivity.EXTRA_REPORT_DATE, effect.reportDate)
                        .putExtra(SalesReportFormActivity.EXTRA_SUMMARY, viewModel.getSummary())
                )
                finish()
            }
            SalesReportSummaryEffect.ShowSuccessSubmitReport -> generalDialog.showDialog(
                iconRes = R.drawable.ic_checkbox,
                title = getString(R.string.successful_task_submission_title),
                description = getString(R.string.successful_task_report_desc),
                buttonText = getString(R.string.text_im_understand),
                onButtonClick = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            )
            is SalesReportSummaryEffect.ShowNewProductsExistDialog -> generalDialog.showDialog(
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.title_sales_product_exists),
                description = effect.existSkus.joinToString { it.skuName.orEmpty() },
                buttonText = getString(R.string.text_close),
                onButtonClick = { viewModel.removeDuplicateSku(effect.existSkus) }
            )
            is SalesReportSummaryEffect.ShowErrorDialog -> handleError(effect.error)
            is SalesReportSummaryEffect.ShowErrorSaveAsDraft -> handleError(ResultState.Error(exception = effect.throwable))
            is SalesReportSummaryEffect.ShowShortMemoryDialog -> generalDialog.showDialog(
                isCancelable = true,
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.memory_full_error_dialog_title),
                buttonText = getString(R.string.back_title),
                onButtonClick = SalesReportSummaryActivityShowShortMemoryDialogClosure2
            )
            // Deleting or saving a draft both end with the shared closing dialog, which sets
            // result code 3.
            SalesReportSummaryEffect.ShowSuccessDeleteDraftDialog -> showClosingDialog(R.string.draft_removed_title)
            SalesReportSummaryEffect.ShowSuccessSaveDraftDialog -> showClosingDialog(R.string.draft_saved_itle)
            is SalesReportSummaryEffect.NavigateToSaveAsDraft -> draftNotesLauncher.launch(
                DraftNotesActivity.provideIntent(this, effect.draft?.draftNotes, effect.draft?.firstDraftedAt)
            )
            is SalesReportSummaryEffect.ShowDeleteDraftDialog ->
                generalSplitButtonDialog.removeDraftConfirmation("${effect.taskId} - ${effect.draftId}") { viewModel.deleteDraft() }
            is SalesReportSummaryEffect.ShowErrorInvalidJsonSchema -> generalDialog.showDialog(
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.text_invalid_question_format),
                description = effect.subDescription,
                buttonText = getString(R.string.back_title),
                onButtonClick = SalesReportSummaryActivityShowErrorInvalidJsonSchemaClosure(onBackPressedDispatcher)
            )
            // Loading is shown before the location request, which is asynchronous.
            // onReceivedLocation hides it when no report can be sent; otherwise handleState hides
            // it once isLoadingGeneral is false.
            SalesReportSummaryEffect.SubmitSalesReport -> {
                showLoadingDialog()
                // A fresh AtomicReference holding 0 is made for each submission and handed to the
                // location closure with this activity.
                locationService.getCurrentLocation(SalesReportSummaryActivityGetLocationClosure(AtomicReference(0), this))
            }
            // Both time errors share one dialog, with no description and no button action.
            SalesReportSummaryEffect.ShowErrorUnSupportedTimeZone, SalesReportSummaryEffect.ShowErrorMismatchClientTime ->
                generalDialog.showDialog(
                    iconRes = R.drawable.ic_triangle_waring_orange,
                    title = getString(R.string.title_sales_time_mismatch),
                    buttonText = getString(R.string.back_title)
                )
            is SalesReportSummaryEffect.OpenSupportingData ->
                TaskReportSupportingDataDialog.newInstance(effect.sessionId, effect.files, effect.referenceCode, effect.notes)
                    .apply { setDialogListener(this@SalesReportSummaryActivity) }
                    .show(supportFragmentManager, null)
        }
    }

    /**
     * super runs first, then there are three outcomes: no location, a mock location, or a real one
     * that gets sent.
     */
    override fun onReceivedLocation(location: Location?, message: String?) {
        super.onReceivedLocation(location, message)
        when {
            location == null -> {
                hideLoadingDialog()
                // The toast shows only when the location helper gave a message, so a null message
                // fails silently.
                message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            }
            // A mock location only ends loading here, and the report is not sent.
            isMockLocation(location) -> hideLoadingDialog()
            else -> viewModel.submitSalesReport(location)
        }
    }

    /**
     * The supporting data dialog reports here because OpenSupportingData set this activity as its
     * listener. The files, reference code and notes are stored in the view model.
     */
    override fun onDialogFinish(files: ArrayList<FileViewHolderV2Model>, referenceCode: String?, notes: String?) {
        viewModel.setSupportingData(files, referenceCode, notes)
    }

    /**
     * Result code 3 is set, which differs from both RESULT_OK and RESULT_CANCELED, so the caller
     * can tell a draft outcome apart from a submission or a cancel.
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
     * The keys for the product list, answers and summary are taken from SalesReportFormActivity,
     * so the form and this screen read and write the same names.
     */
    companion object {
        private const val EXTRA_DRAFT = "draft"
        private const val EXTRA_WORK_LOCATION = "workLocation"
        private const val EXTRA_SCHEDULE = "schedule"
        private const val EXTRA_HEADER = "stockHeader"
        private const val EXTRA_BRANCH_ID = "branchId"
        private const val EXTRA_SESSION_ID = "sessionId"
        private const val EXTRA_SHIFT_ID = "shiftId"
        private const val EXTRA_PARTNER_ID = "partnerId"
        private const val EXTRA_PARTNER_ATTENDANCE_ID = "partnerAttendanceId"
        private const val EXTRA_IS_ENABLE_SAVE_AS_DRAFT = "isEnableSaveAsDraft"

        // Nullable IDs are written as -1, which onCreate maps back. The answers map is copied into
        // a HashMap because the extra needs a Serializable value, and null answers stay null.
        fun provideIntent(
            context: Context,
            draft: DraftTaskReport?,
            workLocation: String?,
            schedule: String?,
            productSelected: ArrayList<SkuDetailUIModel>,
            stockHeader: StockHeaderModel,
            branchId: Int,
            sessionId: String,
            shiftId: Int?,
            partnerId: Int?,
            partnerAttendanceId: Int?,
            isEnableSaveAsDraft: Boolean,
            additionalQuestionsAnswers: Map<String, Any>?,
            summary: SummaryUiModel?
        ): Intent = Intent(context, SalesReportSummaryActivity::class.java)
            .putExtra(EXTRA_DRAFT, draft)
            .putExtra(EXTRA_WORK_LOCATION, workLocation)
            .putExtra(EXTRA_SCHEDULE, schedule)
            .putExtra(SalesReportFormActivity.EXTRA_PRODUCT_SELECTED, productSelected)
            .putExtra(EXTRA_HEADER, stockHeader)
            .putExtra(EXTRA_BRANCH_ID, branchId)
            .putExtra(EXTRA_SESSION_ID, sessionId)
            .putExtra(EXTRA_SHIFT_ID, shiftId ?: -1)
            .putExtra(EXTRA_PARTNER_ID, partnerId ?: -1)
            .putExtra(EXTRA_PARTNER_ATTENDANCE_ID, partnerAttendanceId ?: -1)
            .putExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, isEnableSaveAsDraft)
            .putExtra(SalesReportFormActivity.EXTRA_ANSWERS, additionalQuestionsAnswers?.let(::HashMap))
            .putExtra(SalesReportFormActivity.EXTRA_SUMMARY, summary)
    }
}
