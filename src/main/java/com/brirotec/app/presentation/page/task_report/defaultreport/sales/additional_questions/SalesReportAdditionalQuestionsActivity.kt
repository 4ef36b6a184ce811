/*
 * Hosts a sales report's additional questions, drawn page by page by the dynamicforms engine. Two
 * view models split the work. SalesReportAdditionalQuestionsViewModel keeps the report context
 * (draft, products, header, ids, summary) and emits the navigation effects. DynamicFormViewModel
 * keeps the sections, the selected page and the answers. Forward runs a local check of the page;
 * the report view model then validates it remotely, its SuccessRemoteValidate moves the form on,
 * and the engine's SubmitDynamicForm leads through forwardAction to a Forward effect that launches
 * the summary with the non-null answers. Back, the toolbar arrow and Previous on the first page
 * all go through cancel, whose Cancel effect returns products, date, summary and answers to the
 * form as RESULT_CANCELED.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.databinding.ActivitySalesReportAdditionalQuestionsBinding
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryActivity
import com.brirotec.dynamicforms.adapter.form.DynamicViewAdapter
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderFactoryImplV2
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.contract.presentation.DynamicFormAction
import com.brirotec.dynamicforms.contract.presentation.DynamicFormEffect
import com.brirotec.dynamicforms.contract.presentation.DynamicFormState
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.dynamicforms.model.ComponentModel
import com.brirotec.dynamicforms.model.UiJsonSchemaModel
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandlerImpl
import com.google.gson.Gson
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The assignment's extra questions of a sales report, drawn by the dynamicforms engine page by
 * page; each page is checked on the device and by the server, and the last one goes on to the
 * summary with the answers. Written from its view model, closures and callers (the tree lacks it).
 */
class SalesReportAdditionalQuestionsActivity : BaseActivity(), DynamicViewHolderListener {

    /**
     * Report-level state (header, draft, products, summary) and the effects that open the summary,
     * the draft notes and the dialogs.
     */
    private val viewModel: SalesReportAdditionalQuestionsViewModel by viewModel()
    /**
     * Owns the sections, the selected page index and the answers; its getFormAnswers is what the
     * summary intent, the Cancel result and the saved draft all read.
     */
    private val dynamicFormViewModel: DynamicFormViewModel by viewModel()
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later view access
     * hits the same binding.
     */
    private val binding by lazy { ActivitySalesReportAdditionalQuestionsBinding.inflate(layoutInflater) }
    private val adapter by lazy {
        // Built on first access, when onCreate sets it on the recycler view. The activity serves
        // as both context and DynamicViewHolderListener, and view holders get the fragment manager
        // and a result handler bound to this activity.
        DynamicViewAdapter(DynamicViewHolderFactoryImplV2(), this, supportFragmentManager, this, ActivityResultHandlerImpl(this))
    }
    /**
     * Both dialogs are created once and reused by every effect that shows them.
     */
    private val generalDialog by lazy { GeneralDialog(this) }
    private val generalSplitButtonDialog by lazy { GeneralSplitButtonDialog(this) }

    /** The summary hands back a submitted report (RESULT_OK) or, on back, what the form keeps. */
    private val summaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The summary submitted, so the result is passed up: SalesReportFormActivity's forward
            // launcher also closes on RESULT_OK, taking the whole chain down to its caller.
            setResult(Activity.RESULT_OK)
            finish()
            return@registerForActivityResult
        }
        // Any other result without data leaves the current products and summary untouched.
        val data = result.data ?: return@registerForActivityResult
        // Each extra is applied only when present, so changes made on the summary are in the view
        // model when this screen later returns to the form.
        IntentCompat.getParcelableArrayListExtra(data, SalesReportFormActivity.EXTRA_PRODUCT_SELECTED, SkuDetailUIModel::class.java)
            ?.let(viewModel::setLatestProductSelected)
        IntentCompat.getParcelableExtra(data, SalesReportFormActivity.EXTRA_SUMMARY, SummaryUiModel::class.java)?.let(viewModel::setSummary)
    }

    /**
     * Only a RESULT_OK carrying a draftNotes string saves. The draft is stamped with the current
     * time and carries whatever answers the form holds at that moment.
     */
    private val draftNotesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("draftNotes")
            ?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { viewModel.saveAsDraft(it, Date(), dynamicFormViewModel.getFormAnswers()) }
    }

    /**
     * The views and the adapter are wired before the observers are attached, so the first emitted
     * state already finds the recycler view set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        // State and side effects are collected through the closures, tied to this activity's
        // lifecycle.
        viewModel.observe(
            this,
            state = SalesReportAdditionalQuestionsActivityObserveClosure(this),
            sideEffect = SalesReportAdditionalQuestionsActivityObserveClosure2(this)
        )
        dynamicFormViewModel.observe(this, state = SalesReportAdditionalQuestionsActivityObserveClosure3(this), sideEffect = ::handleDynamicFormEffect)
        // The toolbar arrow, the system back and Previous on the first page all end in
        // viewModel.cancel, so each of them leaves through the same cancel path.
        binding.toolbar.setNavigationOnClickListener { viewModel.cancel() }
        binding.buttonPrevious.setOnClickListener {
            // On the first page there is nothing to go back to inside the form, so the screen is
            // left. For example, on the third page Previous steps the form back to the second
            // page, while on the first page cancel runs.
            if (dynamicFormViewModel.isFirstPage(dynamicFormViewModel.state.selectedSectionIndex)) viewModel.cancel()
            else dynamicFormViewModel.previousAction()
        }
        // Only starts the local check of the current page. The page changes later, after
        // OnManualValidationSuccess, the remote check and SuccessRemoteValidate.
        binding.buttonForward.setOnClickListener { dynamicFormViewModel.validateCurrentPage(this) }
        // The view model gets the app's internal files path; the notes screen opens only once it
        // answers with NavigateToSaveAsDraft.
        binding.buttonSaveAsDraft.setOnClickListener { viewModel.navigateToSaveAsDraft(filesDir.path) }
        // The draft is deleted only from the confirmation callback of ShowDeleteDraftDialog, not
        // here.
        binding.btnDeleteDraft.setOnClickListener { viewModel.deleteAction() }
        binding.frameTrainingMaterial.setOnClickListener { viewModel.trainingMaterialAction() }
        // Intent data is applied only on a fresh start. The view models outlive recreation, and
        // setting the data again would replace what they hold with the launch values.
        if (savedInstanceState == null) {
            with(intent) {
                // The schema arrives as the Gson JSON that provideIntent wrote and is parsed back
                // with Gson; without the extra the schema is null.
                val schema = getStringExtra(EXTRA_SCHEMA)?.let { Gson().fromJson(it, UiJsonSchemaModel::class.java) }
                // Missing extras fall back to defaults: an empty product list, a default
                // StockHeaderModel, -1 for branch and partner ids, and save-as-draft enabled. Only
                // shiftId turns -1 back into null, undoing provideIntent's null-to-minus-one
                // mapping.
                viewModel.setIntentData(
                    draft = IntentCompat.getParcelableExtra(this, EXTRA_DRAFT, DraftTaskReport::class.java),
                    workLocation = getStringExtra(EXTRA_WORK_LOCATION),
                    schedule = getStringExtra(EXTRA_SCHEDULE),
                    productSelected = IntentCompat.getParcelableArrayListExtra(this, SalesReportFormActivity.EXTRA_PRODUCT_SELECTED, SkuDetailUIModel::class.java) ?: arrayListOf(),
                    stockHeader = IntentCompat.getParcelableExtra(this, EXTRA_HEADER, StockHeaderModel::class.java) ?: StockHeaderModel(),
                    branchId = getIntExtra(EXTRA_BRANCH_ID, -1),
                    sessionId = getStringExtra(EXTRA_SESSION_ID).orEmpty(),
                    shiftId = getIntExtra(EXTRA_SHIFT_ID, -1).takeIf { it != -1 },
                    partnerId = getIntExtra(EXTRA_PARTNER_ID, -1),
                    partnerAttendanceId = getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1),
                    isEnableSaveAsDraft = getBooleanExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, true),
                    jsonSchemaModel = schema,
                    summary = IntentCompat.getParcelableExtra(this, SalesReportFormActivity.EXTRA_SUMMARY, SummaryUiModel::class.java)
                )
                // The form view model gets the same session id, but as the raw nullable extra
                // rather than the orEmpty value given above.
                dynamicFormViewModel.setSessionId(getStringExtra(EXTRA_SESSION_ID))
            }
            // Runs after setIntentData, so the report view model already holds the launch data
            // when it looks up the saved draft.
            viewModel.getCurrentSavedDraft()
        }
    }

    /**
     * Back doesn't finish directly; it goes through cancel so the Cancel effect can hand products,
     * summary and answers back.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.cancel()
    }

    /** Only questions the sales report can carry are drawn. */
    internal fun isSupportedDataPoint(model: ComponentModel): Boolean = model.type.isNotEmpty()

    /**
     * Runs on every state emission and rewrites each view from state; the loading dialog follows
     * isLoadingGeneral in both directions.
     */
    internal fun handleState(state: SalesReportAdditionalQuestionsState) = with(binding) {
        if (state.isLoadingGeneral) showLoadingDialog() else hideLoadingDialog()
        textReportTitle.text = state.saleHeader.title
        textReportDesc.text = state.saleHeader.desc
        // Launch values win over the header: a null schedule falls back to saleHeader.schedule,
        // and a null workLocation to saleHeader.location.
        textSchedule.text = state.schedule ?: state.saleHeader.schedule
        textWorkLocation.text = state.workLocation ?: state.saleHeader.location
        // Shown only when the header has a non-null, non-empty training material.
        frameTrainingMaterial.isVisible = !state.saleHeader.trainingMaterial.isNullOrEmpty()
        frameDraft.isVisible = state.draft != null
        buttonSaveAsDraft.isVisible = state.isEnableSaveAsDraft
    }

    /**
     * Renders only the selected page. With no selected section, the titles are cleared and a null
     * list is submitted.
     */
    internal fun handleDynamicFormState(state: DynamicFormState) {
        val section = state.selectedSection
        binding.textSectionTitle.text = section?.sectionTitle
        binding.textSectionDesc.text = section?.sectionDescription
        // Set before the list is submitted, so the adapter holds the state's schema version when
        // the new items are bound.
        adapter.version = state.schemaVersion
        adapter.submitList(section?.dynamicViews)
    }

    /**
     * ReloadData rebinds every row, and LoadRefData lets the engine fetch its reference data. A
     * passed local check goes on to remote validation of that section's answers, and a finished
     * form is sent to viewModel.forwardAction.
     */
    private fun handleDynamicFormEffect(effect: DynamicFormEffect) {
        when (effect) {
            DynamicFormEffect.ReloadData -> adapter.notifyDataSetChanged()
            DynamicFormEffect.LoadRefData -> dynamicFormViewModel.loadRefData()
            is DynamicFormEffect.OnManualValidationSuccess ->
                viewModel.validateSectionToRemote(effect.currentSection, effect.currentSectionAnswers)
            is DynamicFormEffect.SubmitDynamicForm -> viewModel.forwardAction()
            is DynamicFormEffect.ShowErrorDialog -> handleError(ResultState.Error(exception = effect.error.exception))
            is DynamicFormEffect.TrackValidateError -> trackingManager.record("Json Validate Error", mapOf("Error Message" to effect.throwable.message))
        }
    }

    /**
     * Report effects cover rendering the schema, paging after remote validation, opening the
     * summary and draft notes, the draft dialogs, errors and leaving.
     */
    internal fun handleEffect(effect: SalesReportAdditionalQuestionsEffect) {
        when (effect) {
            is SalesReportAdditionalQuestionsEffect.ShowError -> handleError(ResultState.Error(exception = effect.throwable.exception))
            is SalesReportAdditionalQuestionsEffect.ShowErrorDialog -> handleError(effect.error)
            is SalesReportAdditionalQuestionsEffect.RenderJsonSchema -> {
                // Null values are stripped from both schemas before the engine builds the
                // sections; the closure is passed along with them to generateViewSection.
                val sections = dynamicFormViewModel.generateViewSection(
                    effect.questionSchema?.filterNotNullValues(), effect.uiSchema?.filterNotNullValues(),
                    SalesReportAdditionalQuestionsActivityHandleJsonSchemaQuestionViewSectionClosure(this)
                )
                // Answers are mapped onto the sections just built, so saved or returned answers
                // show up; this step needs the sections first.
                dynamicFormViewModel.updateSectionState(
                    dynamicFormViewModel.mapAnswersToViewSection(effect.formAnswers?.filterNotNullValues(), sections)
                )
                // Called after the section state is updated, so it sees the new sections.
                dynamicFormViewModel.updateActionState()
            }
            // The page passed both checks: the next one, or the summary after the last.
            SalesReportAdditionalQuestionsEffect.SuccessRemoteValidate -> dynamicFormViewModel.forwardAction()
            is SalesReportAdditionalQuestionsEffect.Forward -> summaryLauncher.launch(
                SalesReportSummaryActivity.provideIntent(
                    this, effect.draftTaskReport, effect.stockHeader.location, effect.stockHeader.schedule, ArrayList(effect.skus),
                    effect.stockHeader, effect.branchId ?: -1, effect.sessionId.orEmpty(), effect.shiftId, effect.partnerId,
                    effect.partnerAttendanceId, effect.isEnableSaveAsDraft,
                    @Suppress("UNCHECKED_CAST") (dynamicFormViewModel.getFormAnswers().filterValues { it != null } as Map<String, Any>),
                    viewModel.getSummary()
                )
            )
            is SalesReportAdditionalQuestionsEffect.ShowErrorUniqueAnswersDialog -> generalDialog.showDialog(
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.dialog_multi_unique_answer_title),
                description = effect.questions.joinToString(transform = SalesReportAdditionalQuestionsActivityUniqueAnswersSubmissionMessageClosure),
                buttonText = getString(R.string.text_im_understand)
            )
            is SalesReportAdditionalQuestionsEffect.NavigateToSaveAsDraft -> draftNotesLauncher.launch(
                DraftNotesActivity.provideIntent(this, effect.draft?.draftNotes, effect.draft?.firstDraftedAt)
            )
            // For a saved or removed draft, the closing dialog ends this screen with result code 3
            // once its button is tapped.
            SalesReportAdditionalQuestionsEffect.ShowSuccessSaveDraftDialog -> showClosingDialog(R.string.draft_saved_itle)
            SalesReportAdditionalQuestionsEffect.ShowSuccessDeleteDraftDialog -> showClosingDialog(R.string.draft_removed_title)
            is SalesReportAdditionalQuestionsEffect.ShowDeleteDraftDialog ->
                generalSplitButtonDialog.removeDraftConfirmation("${effect.taskId} - ${effect.draftId}") { viewModel.deleteDraft() }
            is SalesReportAdditionalQuestionsEffect.ShowErrorSaveAsDraft -> handleError(ResultState.Error(exception = effect.throwable))
            is SalesReportAdditionalQuestionsEffect.ShowShortMemoryDialog -> generalDialog.showDialog(
                isCancelable = true,
                iconRes = R.drawable.ic_triangle_waring_orange,
                title = getString(R.string.memory_full_error_dialog_title),
                buttonText = getString(R.string.back_title),
                onButtonClick = SalesReportAdditionalQuestionsActivityShowShortMemoryDialogClosure2
            )
            is SalesReportAdditionalQuestionsEffect.Cancel -> {
                // Returned as RESULT_CANCELED with data. The answers are copied into a HashMap,
                // which is what the form's forward launcher reads back through
                // getSerializableExtra.
                setResult(
                    Activity.RESULT_CANCELED,
                    Intent().putExtra(SalesReportFormActivity.EXTRA_PRODUCT_SELECTED, effect.latestProductSelected)
                        .putExtra(SalesReportFormActivity.EXTRA_REPORT_DATE, effect.reportDate)
                        .putExtra(SalesReportFormActivity.EXTRA_SUMMARY, viewModel.getSummary())
                        .putExtra(SalesReportFormActivity.EXTRA_ANSWERS, HashMap(dynamicFormViewModel.getFormAnswers()))
                )
                // Finished right after setResult so the form receives this data.
                finish()
            }
            is SalesReportAdditionalQuestionsEffect.NavigateToTrainingMaterial -> Unit
        }
    }

    /**
     * Drops null values before the cast, so the non-null value type matches what is left; for
     * example {a=1, b=null} becomes {a=1}.
     */
    private fun <V> Map<String, V?>.filterNotNullValues(): Map<String, Any> =
        @Suppress("UNCHECKED_CAST") (filterValues { it != null } as Map<String, Any>)

    /**
     * Sets result code 3 without data, and only when the button is tapped. The form's forward
     * launcher then sees neither RESULT_OK nor data, so the form stays open.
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
     * The product and summary keys come from SalesReportFormActivity, so both screens read and
     * write the same extras.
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
        // Holds the schema as a Gson JSON string, not a Parcelable.
        private const val EXTRA_SCHEMA = "jsonSchemaModel"

        // Null shift and partner ids are written as -1, and onCreate turns only the shift id back
        // into null. The schema is serialised with Gson here and parsed with Gson in onCreate, so
        // both sides must use the same model type.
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
            jsonSchemaModel: UiJsonSchemaModel,
            summary: SummaryUiModel?
        ): Intent = Intent(context, SalesReportAdditionalQuestionsActivity::class.java)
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
            .putExtra(EXTRA_SCHEMA, Gson().toJson(jsonSchemaModel))
            .putExtra(SalesReportFormActivity.EXTRA_SUMMARY, summary)
    }
}
