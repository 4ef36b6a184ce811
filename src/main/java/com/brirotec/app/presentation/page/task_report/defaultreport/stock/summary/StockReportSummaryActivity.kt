/*
 * Shows a summary of a stock report built from launch extras (a header, the selected SKUs, several
 * ids and an optional draft), and lets the user attach supporting data, save or delete a draft, go
 * back, or submit. onCreate passes the extras to the view model, subscribes to its state and side
 * effects, wires the click handlers, then asks for the current saved draft. Each user action is
 * forwarded to the view model, which answers with new state, rendered by handleState, or with
 * effects, which handleEffect turns into dialogs, the draft notes screen or a finished activity.
 * Submitting first fetches the device location, and only a non-null, non-mock location is sent on
 * for submission.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.extension.data_type.showDatePicker
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.databinding.ActivityStockReportSummaryBinding
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.supporting_data.TaskReportSupportingDataDialog

import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Implements both dialog listener interfaces, so each dialog it opens reports back through one of
 * the two onDialogFinish overloads below.
 */
class StockReportSummaryActivity :
    BaseActivity(),
    View.OnClickListener,
    TaskReportSupportingDataDialog.SupportingDataListener,
    FullScreenDialog.DialogListener {

    private val viewModel: StockReportSummaryViewModel by viewModel()
    private val generalDialog = GeneralDialog(this)
    private val generalSplitButtonDialog = GeneralSplitButtonDialog(this)
    private val binding: ActivityStockReportSummaryBinding by lazy {
        ActivityStockReportSummaryBinding.inflate(layoutInflater)
    }
    private val locationService: CurrentLocationUtil by lazy { CurrentLocationUtil(this) }
    /**
     * Built on first access, in setupView, by the initializer object passed to lazy.
     */
    private val adapterSummary: GenericAdapter<SkuDetailUIModel> by lazy(StockReportSummaryActivityAdapterSummaryClosure2)

    companion object {
        // Intent Extra
        private const val EXTRA_DRAFT = "draft"
        private const val EXTRA_STOCK_HEADER = "stockHeader"
        private const val EXTRA_ITEMS = "items"
        // Not read from the incoming intent; it is only written into the result set by cancel.
        private const val EXTRA_REPORT_DATE = "reportDate"
        private const val EXTRA_BRANCH_ID = "branchId"
        private const val EXTRA_SESSION_ID = "sessionId"
        private const val EXTRA_SHIFT_ID = "shiftId"
        private const val EXTRA_PARTNER_ID = "partnerId"
        private const val EXTRA_PARTNER_ATTENDANCE_ID = "partnerAttendanceId"
        private const val EXTRA_IS_ENABLE_SAVE_AS_DRAFT = "isEnableSaveAsDraft"

        // Int? ids are stored boxed, so a null id stays a null extra, and getIntExtra in
        // getIntentExtra reads it back as its default of -1.
        fun generateIntent(
            context: Context,
            draft: DraftTaskReport? = null,
            productSelected: ArrayList<SkuDetailUIModel>,
            stockHeader: StockHeaderModel,
            branchId: Int?,
            sessionId: String?,
            shiftId: Int?,
            partnerId: Int?,
            partnerAttendanceId: Int?,
            isEnableSaveAsDraft: Boolean = true,
        ): Intent = Intent(context, StockReportSummaryActivity::class.java)
            .putExtra(EXTRA_DRAFT, draft)
            .putExtra(EXTRA_STOCK_HEADER, stockHeader)
            .putExtra(EXTRA_ITEMS, productSelected)
            .putExtra(EXTRA_BRANCH_ID, branchId)
            .putExtra(EXTRA_SESSION_ID, sessionId)
            .putExtra(EXTRA_SHIFT_ID, shiftId)
            .putExtra(EXTRA_PARTNER_ID, partnerId)
            .putExtra(EXTRA_PARTNER_ATTENDANCE_ID, partnerAttendanceId)
            .putExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, isEnableSaveAsDraft)
    }

    override fun setToolbar(): Toolbar = binding.toolbar

    /**
     * The extras reach the view model before observe runs, so the first state collected on
     * subscription already includes them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getIntentExtra()
        observe()
        setupView()
        viewModel.getCurrentSavedDraft()
    }

    /**
     * Does not call super: the back press is handed to the view model, and the screen closes only
     * when a Cancel effect reaches cancel().
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        viewModel.cancel()
    }

    /**
     * On API 33 and above the type-checked getters are used; older releases fall back to the
     * deprecated untyped getters plus a safe cast.
     */
    private fun getIntentExtra() {
        val draft = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_DRAFT, DraftTaskReport::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_DRAFT) as? DraftTaskReport
        }
        // The header is required: the !! after this block throws if the extra is missing or is not
        // a StockHeaderModel.
        val report = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_STOCK_HEADER, StockHeaderModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_STOCK_HEADER) as? StockHeaderModel
        }!!
        val items = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(EXTRA_ITEMS, SkuDetailUIModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<SkuDetailUIModel>(EXTRA_ITEMS)
        }
        // Missing int extras, and ids launched as null, are read back as -1, so the view model
        // receives -1 rather than null for branch, shift and attendance ids.
        val branchId = intent.getIntExtra(EXTRA_BRANCH_ID, -1)
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID)
        val shiftId = intent.getIntExtra(EXTRA_SHIFT_ID, -1)
        // partnerId is -1 when the extra is absent, and isEditReportDate below is derived from
        // it through isNullOrDefault.
        val partnerId: Int? = intent?.getIntExtra(EXTRA_PARTNER_ID, -1)
        val partnerAttendanceId = intent.getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1)
        val isEnableSaveAsDraft = intent.getBooleanExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, true)

        // A missing item list becomes an empty list, and a missing session id becomes an empty
        // string. For a launch with partnerId = 5 the flag is computed from 5; for a null
        // partnerId it is computed from -1.
        viewModel.setIntentData(
            draft = draft,
            workLocation = report.location,
            schedule = report.schedule,
            productSelected = items ?: arrayListOf(),
            stockHeader = report,
            branchId = branchId,
            sessionId = sessionId ?: "",
            shiftId = shiftId,
            partnerId = partnerId,
            partnerAttendanceId = partnerAttendanceId,
            isEnableSaveAsDraft = isEnableSaveAsDraft,
            isEditReportDate = !partnerId.isNullOrDefault(-1)
        )
        // The task detail is fetched only when the screen was opened from a saved draft.
        draft?.let { viewModel.fetchTaskDetailFromDraft(it.id) }
    }

    /**
     * Every button and the supporting data card share one click listener, this activity, which
     * onClick dispatches on.
     */
    private fun setupView() = with(binding) {
        recyclerSummary.adapter = adapterSummary
        ViewCompat.setNestedScrollingEnabled(recyclerSummary, false)
        cardViewSupportingData.setOnClickListener(this@StockReportSummaryActivity)
        buttonPrevious.setOnClickListener(this@StockReportSummaryActivity)
        buttonSaveAsDraft.setOnClickListener(this@StockReportSummaryActivity)
        btnDeleteDraft.setOnClickListener(this@StockReportSummaryActivity)
        buttonForward.setOnClickListener(this@StockReportSummaryActivity)
    }

    /**
     * The Previous button reuses the back-press path, so both end in viewModel.cancel(); clicks
     * from any other view are ignored.
     */
    override fun onClick(v: View?) = when (v) {
        binding.cardViewSupportingData -> openSupportingData()
        binding.buttonPrevious -> onBackPressed()
        binding.buttonSaveAsDraft -> saveAsDraft()
        binding.btnDeleteDraft -> deleteDraft()
        binding.buttonForward -> submitAction()
        else -> Unit
    }

    private fun deleteDraft() {
        viewModel.deleteAction()
    }

    private fun saveAsDraft() {
        // The path of the app's internal files directory is passed along with the save request.
        viewModel.saveAsDraftAction(filesDir.path)
    }

    private fun openSupportingData() {
        viewModel.openSupportingData()
    }

    private fun submitAction() {
        // This loading dialog is hidden in onReceivedLocation when there is no location or a mock
        // one; for a real location it stays up while submitStockReport runs.
        showLoadingDialog()
        // Counter shared with the location callback
        val counter = AtomicReference<Int?>(0)
        locationService.getCurrentLocation(StockReportSummaryActivitySubmitActionClosure(counter, this))
    }

    /**
     * A null location ends the submission, with a toast only if a message came with it. A mock
     * location is rejected through checkMockLocation, and any other location is submitted.
     */
    override fun onReceivedLocation(location: Location?, message: String?) {
        super.onReceivedLocation(location, message)
        when (location) {
            null -> {
                hideLoadingDialog()
                message?.let {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                if (isMockLocation(location)) {
                    hideLoadingDialog()
                    checkMockLocation()
                } else {
                    viewModel.submitStockReport(location)
                }
            }
        }
    }

    private fun observe() {
        // Ties state and side-effect collection to this activity's lifecycle.
        viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)
    }

    /**
     * Each state renders the whole screen again, so every setter here must be safe to call
     * repeatedly with the same values.
     */
    internal fun handleState(state: StockReportSummaryState) {
        state.run {
            showStockHeader(stockHeader, isEditReportDate)
            handleLoadingDialog(isLoadingGeneral)
            showDraft(draft)
            setViewSupportingData(isHaveSupportingData)
            showProductSelected(productSelected)
            handleLoadingButtonSaveAsDraft(isLoadingSaveAsDraft)
            binding.buttonSaveAsDraft.isVisible = isEnableSaveAsDraft
        }
    }

    /**
     * When editing is off, nothing here changes the view; an edit icon or click listener set by an
     * earlier state is left in place. When it is on, tapping the date opens a picker whose result
     * goes to the listener object, which holds the view model.
     */
    private fun handleIsEditReportDate(isEditReportDate: Boolean) = binding.apply {
        if (isEditReportDate) {
            textReportForDate.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this@StockReportSummaryActivity, R.drawable.ic_edit_staffinc_blue),
                null
            )
            textReportForDate.setOnClickListener {
                showDatePicker(
                    minDate = true,
                    isCurrentDate = false,
                    listener = StockReportSummaryActivityHandleIsEditReportDateClosure1x1(viewModel)
                )
            }
        }
    }

    private fun handleLoadingButtonSaveAsDraft(isLoading: Boolean) {
        // Child 1 of the flipper is shown while a draft save is running, child 0 otherwise.
        binding.flipperButtonSaveAsDraft.displayedChild = if (isLoading) 1 else 0
    }

    private fun handleLoadingDialog(isLoadingDialog: Boolean) = if (isLoadingDialog) {
        showLoadingDialog()
    } else {
        hideLoadingDialog()
    }

    /**
     * With no draft the frame is hidden and the early return leaves the old texts unchanged. A
     * draft with taskId 12 and id 3 is labelled "12 - 3", the same format used by the removal
     * confirmation.
     */
    private fun showDraft(draft: DraftTaskReport?): Unit = binding.run {
        frameDraft.isVisible = draft != null
        draft ?: return
        draftId.text = "${draft.taskId} - ${draft.id}"
        draftNotes.text = draft.draftNotes
        draftLastUpdate.text = DateHelper.convertResponseTimeToString(draft.lastDraftedAt, DatePattern.SCHEDULE_DATE_TIME)
        draftTitle.text = getString(R.string.text_stock_product)
    }

    /**
     * The target text is hidden only when limit equals 0; a counter of 4 and a limit of 10 show
     * "4/10". With no forDate the current date is shown as the report date.
     */
    private fun showStockHeader(headerModel: StockHeaderModel?, isEditReportDate: Boolean) = binding.run {
        nestedScrollView.isVisible = true
        textReportTitle.text = headerModel?.title
        textReportDesc.text = headerModel?.desc
        textTarget.isVisible = headerModel?.limit != 0
        textTarget.text = "${headerModel?.counter}/${headerModel?.limit}"
        showTaskReport(
            workLocation = headerModel?.location,
            shiftTitle = headerModel?.schedule,
            reportDate = headerModel?.forDate ?: Date(),
            isEditReportDate = isEditReportDate
        )
    }

    /**
     * A null location or schedule hides its row. An empty schedule keeps the row visible and shows
     * "-".
     */
    private fun showTaskReport(workLocation: String?, shiftTitle: String?, reportDate: Date, isEditReportDate: Boolean) = binding.run {
        textReportForDate.text = DateHelper.convertDateToString(reportDate, DatePattern.DATE)
        handleIsEditReportDate(isEditReportDate)
        layWorkLocation.isVisible = workLocation != null
        textWorkLocation.text = workLocation
        laySchedule.isVisible = shiftTitle != null
        textSchedule.text = shiftTitle.orEmpty().ifEmpty { "-" }
    }

    /**
     * The SKU total shown is the size of the list handed to the adapter.
     */
    private fun showProductSelected(items: ArrayList<SkuDetailUIModel>) = with(binding) {
        textTotalSku.text = items.size.toString()
        adapterSummary.setItems(items)
    }

    /**
     * With supporting data the card turns green with an approved icon; without it, neutral with an
     * add-notes icon.
     */
    private fun setViewSupportingData(isHaveSupportingData: Boolean) = binding.apply {
        val color: Int
        val icon: Int
        if (isHaveSupportingData) {
            color = R.color.green5
            icon = R.drawable.ic_approved
        } else {
            color = R.color.neutral5
            icon = R.drawable.ic_add_notes
        }
        cardViewSupportingData.setCardBackgroundColor(ContextCompat.getColor(this@StockReportSummaryActivity, color))
        iconSupportingData.setImageDrawable(ContextCompat.getDrawable(this@StockReportSummaryActivity, icon))
    }

    internal fun handleEffect(effect: StockReportSummaryEffect) = when (effect) {
        // After a successful submission the draft is deleted with false passed in, unlike the
        // confirmation dialog, which calls deleteDraft with its default argument.
        StockReportSummaryEffect.ShowSuccessSubmitReport -> {
            showSuccessDialog()
            viewModel.deleteDraft(false)
        }
        is StockReportSummaryEffect.ShowErrorDialog -> handleError(effect.error)
        is StockReportSummaryEffect.OpenSupportingData -> openSupportingData(effect.sessionId, effect.files, effect.referenceCode, effect.notes)
        is StockReportSummaryEffect.NavigateToSaveAsDraft -> navigateToSaveAsDraft(effect.draft)
        is StockReportSummaryEffect.ShowShortMemoryDialog -> showShortMemoryDialog(effect.taskId, effect.currentSavedDraftSubmission, effect.currentSavedDraftTaskReport, effect.availableSpace)
        is StockReportSummaryEffect.ShowDeleteDraftDialog -> showRemoveDraftDialog(effect.taskId, effect.draftId)
        is StockReportSummaryEffect.ShowErrorSaveAsDraft -> showErrorSaveAsDraft(effect.taskId, effect.throwable)
        // Saving and deleting a draft both end in the same dialog and differ only in the title
        // shown.
        StockReportSummaryEffect.ShowSuccessSaveDraftDialog -> showSuccessUpdateDraft(getString(R.string.draft_saved_itle))
        StockReportSummaryEffect.ShowSuccessDeleteDraftDialog -> showSuccessUpdateDraft(getString(R.string.draft_removed_title))
        is StockReportSummaryEffect.Cancel -> cancel(effect.reportDate)
    }

    /**
     * This activity is set as the dialog's listener, and the no-argument onDialogFinish then
     * closes the screen with RESULT_OK.
     */
    private fun showSuccessDialog() {
        val imgSuccess = getResFromAttr(R.attr.imgSend)
        FullScreenDialog.newInstance(
            image = imgSuccess,
            title = getString(R.string.successful_task_submission_title),
            description = getString(R.string.successful_task_report_desc),
            buttonTitle = getString(R.string.text_im_understand)
        ).apply {
            setDialogListener(this@StockReportSummaryActivity)
        }.show(supportFragmentManager, "TaskSubmissionDialog")
    }

    /**
     * Result codes used by this screen: RESULT_OK after a submission, 3 after a draft is saved or
     * removed, and RESULT_CANCELED, which may carry a report date, when the user leaves.
     */
    override fun onDialogFinish() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The dialog opens pre-filled with the session id and any files, reference code and notes
     * already held, and its result returns through the three-argument onDialogFinish.
     */
    private fun openSupportingData(sessionId: String, files: ArrayList<FileViewHolderV2Model>?, referenceCode: String?, notes: String?) {
        TaskReportSupportingDataDialog.newInstance(sessionId, files, referenceCode, notes).apply {
            setDialogListener(this@StockReportSummaryActivity)
        }.show(supportFragmentManager, "supportingData")
    }

    /**
     * Files, reference code and notes from the supporting data dialog are handed back to the view
     * model unchanged.
     */
    override fun onDialogFinish(files: ArrayList<FileViewHolderV2Model>, referenceCode: String?, notes: String?) {
        viewModel.setSupportingData(files, referenceCode, notes)
    }

    /**
     * The draft is labelled as "stockId - draftId", and confirming calls deleteDraft with its
     * default argument.
     */
    private fun showRemoveDraftDialog(stockId: Int, draftId: Int) = generalSplitButtonDialog.removeDraftConfirmation(draftId = "$stockId - $draftId") {
        viewModel.deleteDraft()
    }

    /**
     * Only a RESULT_OK reply that carries a non-null "draftNotes" extra saves the draft, stamped
     * with the current time; any other reply leaves things as they are.
     */
    private fun navigateToSaveAsDraft(draft: DraftTaskReport?) = startActivity(
        DraftNotesActivity.provideIntent(
            context = this,
            draftNotes = draft?.draftNotes,
            firstDraftedAt = draft?.firstDraftedAt
        ),
    ) {
        if (it.resultCode == RESULT_OK) {
            it.data?.getStringExtra("draftNotes")?.let { draftNotes ->
                viewModel.saveAsDraft(draftNotes, Calendar.getInstance().time)
            }
        }
    }

    /**
     * Records a tracking event before showing the dialog. Agent and client ids are added only when
     * an account exists, and the free space is reported with a suffix, so 120 becomes "120 Mb".
     */
    private fun showShortMemoryDialog(taskId: Int, currentSavedDraftSubmission: Int, currentSavedDraftTaskReport: Int, availableSpace: Long) {
        val hash = hashMapOf<String, Any?>()
        viewModel.getAccount()?.let {
            hash["Agent ID"] = it.id
            hash["Client Id"] = it.client_id
        }
        hash["Task Report Submission Id"] = taskId
        hash["Date"] = Date().toString()
        hash["Current Saved draft"] = currentSavedDraftSubmission
        hash["Current Saved draft Task Report"] = currentSavedDraftTaskReport
        hash["Current memory capacity"] = "$availableSpace Mb"
        trackingManager.record("Memory shortage error", hash)
        generalDialog.showDialog(
            isCancelable = true,
            iconRes = R.drawable.ic_triangle_waring_orange,
            title = getString(R.string.memory_full_error_dialog_title),
            buttonText = getString(R.string.back_title)
        ) {
            // The dialog's button runs a separate closure object; nothing else happens here after
            // the dialog closes.
            StockReportSummaryActivityShowShortMemoryDialogClosure2.invoke()
        }
    }

    /**
     * Tracks the failure with the task id and the exception message, an empty string if there is
     * none, then shows it through the shared error handler wrapped as a ResultState.Error.
     */
    private fun showErrorSaveAsDraft(taskId: Int, throwable: Throwable) {
        val hash = hashMapOf<String, Any?>()
        viewModel.getAccount()?.let {
            hash["Agent ID"] = it.id
            hash["Client Id"] = it.client_id
        }
        hash["Task Report Id"] = taskId
        hash["Date"] = Date().toString()
        hash["Error Message"] = throwable.message.orEmpty()
        trackingManager.record("Save draft error", hash)
        handleError(ResultState.Error(exception = throwable))
    }

    private fun showSuccessUpdateDraft(title: String) {
        generalDialog.showDialog(
            iconRes = R.drawable.ic_checkbox,
            title = title,
            buttonText = getString(R.string.text_close)
        ) {
            // Result code 3 tells the caller that a draft was saved or removed, not submitted.
            setResult(3)
            finish()
        }
    }

    /**
     * The date is added, as a SIMPLE_DATE string under "reportDate", only when it is non-null.
     * Without it no result is set, and the caller gets the platform default, RESULT_CANCELED with
     * no data.
     */
    private fun cancel(reportDate: Date?) {
        reportDate?.let {
            setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_REPORT_DATE, DateHelper.convertDateToString(it, DatePattern.SIMPLE_DATE)))
        }
        finish()
    }
}
