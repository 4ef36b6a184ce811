/*
 * Runs a multi-section dynamic form for submitting a task report. Intent extras and drafts go to
 * TaskReportSubmissionViewModel, whose Orbit state is drawn by handleState and whose one-shot
 * effects are routed by handleEffect. Each state shows one section in a DynamicViewAdapter, with
 * Previous and Next/Done buttons picked from the action state. Clicks are forwarded to the view
 * model, which answers with effects that may call back into it, such as page forward, remote
 * validation or submission. Before submitting, the device location is fetched and missing or mock
 * locations are rejected. Form state survives recreation as JSON written through
 * SaveInstanceHelper instead of the Bundle.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewAdapter
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderFactoryImpl
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.databinding.ActivityTaskReportSubmissionBinding
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.qrscanner.QRScannerActivity
import com.brirotec.app.presentation.page.task_report.submission.upload.UploadFilePreviewActivity
import com.brirotec.app.presentation.page.task_report.training_material.TaskReportTrainingMaterialActivity
import com.brirotec.shared.commons.helper.SaveInstanceHelper
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.viewmodel.observe

class TaskReportSubmissionActivity : BaseActivity(), View.OnClickListener, DynamicViewHolderListener, FullScreenDialog.DialogListener {
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later view reference
     * points into that same hierarchy.
     */
    private val binding by lazy { ActivityTaskReportSubmissionBinding.inflate(layoutInflater) }
    private val saveInstanceHelper: SaveInstanceHelper by lazy { SaveInstanceHelper(this) }
    /**
     * LazyThreadSafetyMode.NONE does no locking. The instance is first created on the main thread
     * when observe() runs in onCreate, before the IO coroutine in onRestoreInstanceState calls
     * putState on it.
     */
    private val viewModel: TaskReportSubmissionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        TaskReportSubmissionActivitySpecialInlinedViewModelDefaultClosure2(
            this, null, TaskReportSubmissionActivitySpecialInlinedViewModelDefaultClosure(this), null
        )
    )
    /**
     * Built once with the activity and reused for every confirmation and result dialog it shows.
     */
    private val generalSplitButtonDialog = GeneralSplitButtonDialog(this)
    private val generalDialog = GeneralDialog(this)
    private val locationService by lazy { CurrentLocationUtil(this) }
    /**
     * The adapter gets this activity as its listener, so file, location and QR requests from form
     * widgets arrive at onPickFiles, showLocation and openQRScanner below.
     */
    private val adapter: DynamicViewAdapter by lazy {
        DynamicViewAdapter(
            factory = DynamicViewHolderFactoryImpl(),
            listener = this, fragmentManager = supportFragmentManager,
            activity = this
        )
    }
    /**
     * Note images keyed by string. showDraft parses them from the draft's JSON and merges them in,
     * and navigateToSaveAsDraft passes the whole map to viewModel.saveAsDraft. This code only adds
     * or overwrites entries and never removes them.
     */
    val noteImages: MutableMap<String, FileViewHolderV2Model> = mutableMapOf()
    /**
     * Index of the section the adapter currently shows. showFormSection compares against it to
     * spot a page change, and it is saved and restored together with the form state.
     */
    private var lastSectionIndex: Int = 0
    /**
     * Copied from state.sessionId on every handleState. While it is null, onPickFiles refuses to
     * open the upload preview.
     */
    private var sessionIdUsed: String? = null

    override fun setToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The observer and adapter are wired before any data is requested below.
        setupView()
        // Extras, draft lookup and system time are loaded only on a fresh start. After recreation
        // the state comes from onRestoreInstanceState instead of being fetched again.
        if (savedInstanceState == null) {
            getExtraIntent()
            getSavedDraft()
            //fetchCurrentTime
            viewModel.getSystemTime()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The form state is serialized to JSON and written through SaveInstanceHelper off the main
        // thread, not into outState, and this call waits for the write to finish. This keeps a
        // large form out of the Bundle size limit.
        runBlocking(Dispatchers.IO) {
            // Snapshot of the latest state. Gson serializes the whole TaskReportSubmissionState
            // object, sections and answers included.
            val currentState = viewModel.container.stateFlow.value
            val currentStateToJson = Gson().toJson(currentState)
            // Stored under SAVE_STATE and SAVE_LAST_SECTION, the same keys onRestoreInstanceState
            // reads back.
            val saveInstance = hashMapOf(SAVE_STATE to currentStateToJson, SAVE_LAST_SECTION to lastSectionIndex)
            saveInstanceHelper.saveInstance(this@TaskReportSubmissionActivity, saveInstance)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The loading dialog covers the screen while the disk read and JSON parsing run on the IO
        // dispatcher.
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val savedData = saveInstanceHelper.getSavedInstance(this@TaskReportSubmissionActivity)
            savedData?.let { saveInstance ->
                val savedState: String? = saveInstance[SAVE_STATE] as? String
                savedState?.toNullIfEmpty?.let { state ->
                    val formViewState = try {
                        // If the JSON does not parse into TaskReportSubmissionState, the result is
                        // null and the view model keeps its current state.
                        Gson().fromJson(
                            state,
                            TaskReportSubmissionState::class.java
                        )
                    } catch (notUsed: Exception) {
                        null
                    }
                    formViewState?.let { data ->
                        viewModel.putState(data)
                    }
                }
                // A missing or non-Int value falls back to section 0.
                lastSectionIndex = (saveInstance[SAVE_LAST_SECTION] as? Int) ?: 0
            }
            // Switches back to the main thread before the saved data is cleared.
            withContext(
                Dispatchers.Main,
                TaskReportSubmissionActivityOnRestoreInstanceStateClosure1x2(this@TaskReportSubmissionActivity)
            )
            // The snapshot is cleared once it has been applied, so it is not applied again on a
            // later restore.
            saveInstanceHelper.clearSavedInstance(this@TaskReportSubmissionActivity)
        }
    }

    override fun onBackPressed() {
        // super is not called, so Back never closes the screen directly. The view model decides,
        // for example by emitting ShowLeaveConfirmationDialog, whose leave action calls finish().
        viewModel.backPressedAction()
    }

    override fun onPickFiles(
        widget: String,
        key: String,
        selectedUris: List<Uri?>,
        callbackFiles: (files: List<FileViewHolderV2Model>) -> Unit
    ) {
        // Without a session id, the method only asks the view model for one and returns. This
        // selection is dropped and the user must pick again after the id arrives.
        if (sessionIdUsed == null){
            viewModel.getSessionId()
            return
        }
        // Null URIs, and URIs FileUtil cannot resolve, are left out.
        val filePaths = selectedUris.mapNotNull {
            it?.let { uri -> FileUtil.getRealPath(this, uri) }
        }
        // The preview screen receives the resolved paths and the session id, and its result
        // handler is built from callbackFiles.
        val intent = UploadFilePreviewActivity.generateIntent(
            this, filePaths, sessionIdUsed
        )
        startActivity(intent, TaskReportSubmissionActivityOnPickFilesClosure2(callbackFiles, this))
    }

    private fun getExtraIntent() {
        // Every missing Int extra reads as -1. shiftId -1 becomes null, but partnerId and branchId
        // pass -1 through unchanged. For example, an intent without shiftId or partnerId gives
        // shiftId null and partnerId -1, and handleState later turns that -1 into null.
        val shiftId = intent.getIntExtra(EXTRA_SHIFT_ID, -1)
        val schedule = intent.getStringExtra(EXTRA_SCHEDULE)
        val workLocationName = intent.getStringExtra(EXTRA_WORK_LOCATION)
        val reportDate = intent.getStringExtra(EXTRA_REPORT_DATE)?.let {
            DateHelper.convertStringToDate(it)
        }
        val partnerId = intent.getIntExtra(EXTRA_PARTNER_ID, -1)
        val isEnableSaveAsDraft = intent.getBooleanExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, true)
        val branchId = intent.getIntExtra(EXTRA_BRANCH_ID, -1)
        val partnerAttendanceId = intent?.getIntExtra(EXTRA_PARTNER_ATTENDANCE_ID, -1)
        viewModel.setIntentData(
            workLocation = workLocationName,
            shiftId = if (shiftId == -1) null else shiftId,
            schedule = schedule,
            reportDate = reportDate,
            partnerId = partnerId,
            isEnableSaveAsDraft = isEnableSaveAsDraft,
            branchId = branchId,
            partnerAttendanceId = partnerAttendanceId,
        )
        // The assignment detail and the draft are fetched independently, so both load when both
        // ids are present.
        val taskReportId = intent.getIntExtra(EXTRA_ASSIGNMENT_ID, -1)
        if (taskReportId != -1)
            getTaskReport(taskReportId)
        val draftId = intent.getIntExtra(EXTRA_DRAFT_ID, -1)
        // A session id is requested here only when no draft id was given.
        if (draftId != -1)
            getDraft(draftId)
        else
            viewModel.getSessionId()
    }

    private fun setupView() {
        setListener()
        observe()
        // Each section submits a list of a different length, so the RecyclerView must re-measure
        // when its content changes.
        binding.recyclerForm.setHasFixedSize(false)
        binding.recyclerForm.adapter = adapter
    }

    private fun observe() {
        viewModel.observe(
            this,
            state = TaskReportSubmissionActivityObserveClosure(this),
            sideEffect = TaskReportSubmissionActivityObserveClosure2(this)
        )
    }

    private fun setListener() {
        binding.buttonForward.setOnClickListener(this)
        binding.buttonPrevious.setOnClickListener(this)
        binding.btnDeleteDraft.setOnClickListener(this)
        binding.buttonSaveAsDraft.setOnClickListener(this)
        binding.frameTrainingMaterial.setOnClickListener(this)
        binding.linearReportTitle.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Matches on view identity, and clicks from any other view are ignored.
        when (v) {
            binding.frameTrainingMaterial -> handleOnClickTrainingMaterial()
            binding.btnDeleteDraft -> handleOnClickDeleteDraft()
            binding.buttonSaveAsDraft -> handleSaveAsDraft()
            binding.buttonForward -> handleOnClickForward()
            binding.buttonPrevious -> handlePrevious()
            binding.linearReportTitle -> handleOnClickExpandable()
        }
    }

    /**
     * Reached both from the base class and from the OnDataChange effect. It reloads reference
     * data, then recomputes the button state.
     */
    override fun onDataChanged() {
        super.onDataChanged()
        loadRefData()
        viewModel.updateActionState()
    }

    private fun loadRefData() {
        viewModel.loadRefData()
    }

    private fun getTaskReport(assignmentId: Int) {
        viewModel.getTaskReportDetail(assignmentId)
    }

    private fun getDraft(draftId: Int) {
        viewModel.getDraft(draftId)
    }

    private fun getSavedDraft() {
        viewModel.getCurrentSavedDraft()
    }

    private fun handleOnClickDeleteDraft() {
        viewModel.deleteAction()
    }

    private fun handleSaveAsDraft() {
        // Passes the app-private files directory as dirPath.
        viewModel.saveAsDraftAction(dirPath = filesDir.path)
    }

    private fun handleOnClickForward() {
        // Forward never moves the page directly. The view model validates the current page first
        // and replies with effects such as ForwardPageAction or SubmitTaskReportSubmission.
        viewModel.validateCurrentPage(this)
    }

    private fun handlePrevious() {
        viewModel.previousAction()
    }

    private fun handleOnClickTrainingMaterial() {
        viewModel.navigateToTrainingMaterial()
    }

    private fun handleOnClickExpandable() {
        viewModel.changeHeaderState()
    }

    /**
     * Redraws the whole screen from each state. getOrNull means a selectedSectionIndex outside
     * sectionsState passes null, and the form keeps its current list. The report date falls back
     * to systemTime, which onCreate requests. A partnerId of -1 is passed as null.
     */
    internal fun handleState(state: TaskReportSubmissionState) {
        handleLoadingDialog(state.isLoadingGeneral)
        showOverview(state.taskReportDetail)
        showDraft(state.draft)
        showFormSection(
            state.sectionsState.getOrNull(state.selectedSectionIndex),
            state.schemaVersion,
            state.selectedSectionIndex
        )
        showButtonAction(state.actionState)
        showTaskReport(
            workLocationName = state.workLocation,
            shiftTitle = state.schedule,
            reportDate = state.reportDate ?: state.systemTime,
            partnerId = state.partnerId.takeIf { it != -1 }
        )
        handleHeaderState(state.isHeaderExpanded)
        // Kept so that onPickFiles can tell whether a session exists.
        sessionIdUsed = state.sessionId
        binding.buttonSaveAsDraft.visibility = if (state.isEnableSaveAsDraft) View.VISIBLE else View.GONE
        // Runs on every state. getFirstErrorIndex returning -1 or null scrolls nothing.
        scrollToFirstErrorPosition(state.getFirstErrorIndex())
    }

    private fun handleHeaderState(isExpanded: Boolean) {
        // Expanded shows the overview frame with an up arrow, and collapsed hides it with a down
        // arrow.
        binding.frameOverview.isVisible = isExpanded
        binding.iconArrow.setImageDrawable(
            ContextCompat.getDrawable(
                this, if (isExpanded) R.drawable.ic_arrow_up_greyish else R.drawable.ic_arrow_down_greyish
            )
        )
    }

    private fun handleLoadingDialog(isLoading: Boolean) {
        if (isLoading)
            showLoadingDialog()
        else
            hideLoadingDialog()
    }

    private fun showOverview(detail: TaskReportAssignmentDetail?) {
        // With no detail, the scroll view is hidden and the method returns before touching the
        // text fields. The training material frame appears only when that material is non-empty.
        binding.nestedScrollView.isVisible = detail != null
        binding.frameTrainingMaterial.isVisible = !detail?.trainingMaterial.isNullOrEmpty()
        if (detail == null) return
        binding.textReportTitle.text = detail.title
        binding.textReportDesc.text = detail.description.toDashIfEmpty
        // The target reads numberOfSubmissions/submissionLimitPerDay, for example 2 submitted
        // against a limit of 5 shows "2/5". It is hidden when the limit is null or default.
        binding.textTarget.isVisible = !detail.submissionLimitPerDay.isNullOrDefault()
        binding.textTarget.text = "${detail.numberOfSubmissions}/${detail.submissionLimitPerDay}"
    }

    private fun showTaskReport(
        workLocationName: String?,
        shiftTitle: String?,
        reportDate: Date,
        partnerId: Int?
    ) {
        // The date, schedule and work location rows show only when partnerId.isNullOrDefault()
        // holds. handleState maps -1 to null before calling this method.
        binding.tvTitleForDate.isVisible = partnerId.isNullOrDefault()
        binding.textReportForDate.isVisible = partnerId.isNullOrDefault()
        binding.textReportForDate.text = DateHelper.convertDateToString(reportDate, DatePattern.DATE)
        binding.tvTitleSchedule.isVisible = partnerId.isNullOrDefault()
        binding.textSchedule.isVisible = partnerId.isNullOrDefault()
        binding.textSchedule.text = shiftTitle.toDashIfEmpty
        binding.tvTitleWorkLocation.isVisible = partnerId.isNullOrDefault()
        binding.textWorkLocation.isVisible = partnerId.isNullOrDefault()
        binding.textWorkLocation.text = workLocationName.toDashIfEmpty
    }

    /**
     * Runs on every state that carries a draft, so the same keys are merged again and overwritten
     * with the parsed values. An empty noteImages string is skipped by toNullIfEmpty.
     */
    private fun showDraft(draft: DraftTaskReport?) {
        //convert draft note images to map type
        draft?.noteImages?.toNullIfEmpty?.let {
            val type = TaskReportSubmissionActivityShowDraftLambdaLambdaInlinedJsonStringToMutableMapClosure6x5x1().type
            val map: Map<String, FileViewHolderV2Model> = Gson().fromJson(it, type)
            noteImages.putAll(map)
        }
        binding.frameDraft.isVisible = draft != null
        if (draft == null) return
        // Shown as "taskId - id", for example "12 - 3".
        binding.draftId.text = "${draft.taskId} - ${draft.id}"
        binding.draftNotes.text = draft.draftNotes
        binding.draftLastUpdate.let {
            it.text = DateHelper.convertResponseTimeToString(draft.lastDraftedAt, DatePattern.SCHEDULE_DATE_TIME)
        }
    }

    /**
     * A null section leaves the adapter untouched. On a page change the list is first reset to
     * null, so the new section's views replace the old ones instead of being diffed against them.
     * For example, moving from 0 to 1 sets lastSectionIndex to 1, submits null, then submits
     * section 1. On the same page, only the new list is submitted.
     */
    private fun showFormSection(section: DynamicViewSectionModel?, version: String?, selectedIndex: Int) {
        section?.let {
            if (selectedIndex != lastSectionIndex) {
                lastSectionIndex = selectedIndex
                //action reset to list null
                adapter.submitList(null)
            }
            adapter.setVersion(version)
            adapter.submitList(section.dynamicViews)
            binding.textSectionTitle.text = section.sectionTitle
            binding.textSectionDesc.apply {
                text = section.sectionDescription
                isVisible = !section.sectionDescription.isNullOrEmpty()
            }
        }
    }

    private fun scrollToFirstErrorPosition(errorIndex: Int?) {
        //scroll to first view has error
        if (!errorIndex.isNullOrDefault(-1) && binding.recyclerForm.childCount > 0) {
            // getChildAt returns null for an index outside the laid-out children, and the method
            // then returns. y is the child's top inside the RecyclerView.
            val viewHasError = binding.recyclerForm.getChildAt(errorIndex.toDefault())?.y ?: return
            // Posting defers the scroll until after the pending layout. fling(0) stops any running
            // fling so that smoothScrollTo is not overridden.
            binding.nestedScrollView.post {
                binding.nestedScrollView.fling(0)
                binding.nestedScrollView.smoothScrollTo(0, viewHasError.toInt())
            }
        }
    }

    private fun showButtonAction(actionState: TaskReportSubmissionAction) {
        // Chooses the optional Previous text and the Forward text. For example, MIDDLE_PAGE shows
        // Previous and labels Forward "next", while SINGLE_PAGE hides Previous and labels Forward
        // "done".
        val buttonTexts = when (actionState) {
            TaskReportSubmissionAction.SINGLE_PAGE -> null to R.string.text_done
            TaskReportSubmissionAction.FIRST_PAGE -> null to R.string.action_next
            TaskReportSubmissionAction.MIDDLE_PAGE -> R.string.action_previous to R.string.action_next
            TaskReportSubmissionAction.LAST_PAGE -> R.string.action_previous to R.string.text_done
        }

        binding.buttonPrevious.isVisible = buttonTexts.first != null
        binding.buttonPrevious.text = buttonTexts.first?.let { getString(it) }

        binding.buttonForward.text = getString(buttonTexts.second)
    }

    internal fun handleEffect(effect: TaskReportSubmissionEffect) {
        // Routes one-shot effects. Several of them loop straight back into the view model, such as
        // ForwardPageAction, ValidateSectionToRemote and LoadRefData, or into submission through
        // location lookup.
        when (effect) {
            is TaskReportSubmissionEffect.ShowErrorDialog -> handleError(effect.error)
            is TaskReportSubmissionEffect.TrackValidateError -> trackValidateError(effect.throwable)
            is TaskReportSubmissionEffect.NavigateToTrainingMaterial -> showTrainingMaterial(effect.banner, effect.descHtml)
            is TaskReportSubmissionEffect.ShowErrorUniqueAnswersDialog -> uniqueAnswersSubmission(effect.questions)
            TaskReportSubmissionEffect.ForwardPageAction -> forwardAction()
            TaskReportSubmissionEffect.ReloadData -> reloadData()
            TaskReportSubmissionEffect.LoadRefData -> loadRefData()
            TaskReportSubmissionEffect.ValidateSectionToRemote -> validateSectionToRemote()
            TaskReportSubmissionEffect.SubmitTaskReportSubmission -> submitAction()
            TaskReportSubmissionEffect.ShowSuccessSubmitTaskReport -> showSuccessDialog()
            is TaskReportSubmissionEffect.ShowLeaveConfirmationDialog -> leaveConfirmationDialog(effect.isEnableSaveAsDraft)
            is TaskReportSubmissionEffect.NavigateToSaveAsDraft -> navigateToSaveAsDraft(effect.draft)
            is TaskReportSubmissionEffect.ShowDeleteDraftDialog -> showRemoveDraftDialog(effect.taskId, effect.draftId)
            is TaskReportSubmissionEffect.ShowShortMemoryDialog -> showShortMemoryDialog(
                effect.taskId,
                effect.currentSavedDraftSubmission,
                effect.currentSavedDraftTaskReport,
                effect.availableSpace
            )
            TaskReportSubmissionEffect.ShowSuccessSaveDraftDialog -> showSuccessUpdateDraft(getString(R.string.draft_saved_itle))
            TaskReportSubmissionEffect.ShowSuccessDeleteDraftDialog -> showSuccessUpdateDraft(getString(R.string.draft_removed_title))
            is TaskReportSubmissionEffect.ShowErrorSaveAsDraft -> showErrorSaveAsDraft(effect.taskId, effect.throwable)
            TaskReportSubmissionEffect.SubmissionLimitExceeded -> showErrorSubmissionLimitExceeded()
            TaskReportSubmissionEffect.OnDataChange -> onDataChanged()
        }
    }

    private fun showErrorSubmissionLimitExceeded() {
        // Uses its own GeneralDialog instance rather than the shared generalDialog field.
        GeneralDialog(this).showDialog(
            isCancelable = true,
            iconRes = R.drawable.ic_illustration_alert_failed,
            title = getString(R.string.title_dialog_submission_limit_exceeded),
            description = getString(R.string.desc_dialog_submission_limit_exceeded),
            buttonText = getString(R.string.text_im_understand),
            buttonBackgroundColorRes = R.color.primary_rebrand,
            buttonTextColorRes = R.color.neutral80,
            onButtonClick = TaskReportSubmissionActivityShowErrorSubmissionLimitExceededClosure
        )
    }

    private fun showTrainingMaterial(banner: String?, descHtml: String?) {
        startActivity(
            TaskReportTrainingMaterialActivity.generateIntent(
                this, banner, descHtml
            )
        )
    }

    private fun showRemoveDraftDialog(taskId: Int, draftId: Int) {
        // The dialog label combines taskId and draftId, but removal uses only draftId.
        generalSplitButtonDialog.removeDraftConfirmation(
            draftId = "$taskId - $draftId",
            removeDraftAction = { viewModel.removeDraft(draftId) }
        )
    }

    private fun showSuccessUpdateDraft(title: String) {
        // Result code 3 marks a draft save or delete, which differs from the RESULT_OK that
        // onDialogFinish sets after a submission.
        generalDialog.showDialog(
            iconRes = R.drawable.ic_checkbox,
            title = title,
            buttonText = getString(R.string.text_close),
            onButtonClick = {
                setResult(3)
                finish()
            }
        )
    }

    private fun forwardAction() {
        viewModel.forwardAction()
    }

    private fun reloadData() {
        // Rebinds every item of the current section without changing the list.
        adapter.notifyDataSetChanged()
    }

    private fun trackValidateError(error: Throwable) {
        // The exception goes to Crashlytics, and a separate tracking event records its message, or
        // a dash if empty, along with this class's simple name.
        FirebaseCrashlytics.getInstance().recordException(error)
        val params = hashMapOf(
            "Error Message" to error.message.toDashIfEmpty,
            "Source" to javaClass.simpleName
        )
        trackingManager.record("Json Validate Error", params)
    }

    private fun uniqueAnswersSubmission(questions: List<String>) {
        // Each question passes through the transform before the labels are joined with ", ".
        val questionLabel = questions.joinToString(
            separator = ", ",
            transform = TaskReportSubmissionActivityUniqueAnswersSubmissionMessageClosure
        )

        // With one question, its label goes into the title. With several, the title is generic and
        // the joined labels go into the description.
        val dialogContent = if (questions.size == 1) {
            val title = getString(R.string.dialog_single_unique_answer_title, questionLabel)
            val description = getString(R.string.dialog_single_unique_answer_desc)
            Pair(title, description)
        } else {
            val title = getString(R.string.dialog_multi_unique_answer_title)
            val description = getString(R.string.dialog_multi_unique_answer_desc, questionLabel)
            Pair(title, description)
        }

        submissionErrorDialog(
            title = dialogContent.first,
            desc = dialogContent.second
        )
    }


    private fun submissionErrorDialog(title: String, desc: String) {
        val buttonText = getString(R.string.text_im_understand)

        // errorStateDialog is nullable, and when it is null nothing is shown. The dialog is not
        // cancelable, so only its button closes it.
        errorStateDialog?.showDialog(
            image = ContextCompat.getDrawable(this, R.drawable.ic_file_currupt),
            title = title,
            desc = desc,
            buttonText = buttonText,
            isCancelable = false
        )
    }

    private fun leaveConfirmationDialog(isEnableSaveAsDraft: Boolean) {
        // The first action saves as a draft and the second leaves without saving.
        // isEnableSaveAsDraft tells the dialog whether to offer the save option.
        generalSplitButtonDialog.backConfirmationSubmission(
            { handleSaveAsDraft() },
            { finish() },
            isEnableSaveAsDraft
        )
    }

    private fun navigateToSaveAsDraft(draft: DraftTaskReport?) {
        // Opens the notes screen filled with the draft's notes and first drafted date. On
        // RESULT_OK with a "draftNotes" extra, the draft is saved with noteImages. A cancel or a
        // missing extra saves nothing.
        startActivity(
            DraftNotesActivity.provideIntent(
                this,
                draftNotes = draft?.draftNotes,
                draft?.firstDraftedAt
            ), { result ->
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    intent?.getStringExtra("draftNotes")?.let { draftNotes ->
                        viewModel.saveAsDraft(draftNotes, noteImages)
                    }
                }
            }
        )
    }

    private fun submitAction() {
        // The loading dialog stays up until a location outcome hides it or the form is submitted.
        showLoadingDialog()
        val ref = AtomicReference<Int?>(0)
        locationService.getCurrentLocation(TaskReportSubmissionActivitySubmitActionClosure(ref, this))
    }

    override fun onReceivedLocation(location: Location?, message: String?) {
        super.onReceivedLocation(location, message)
        // No location hides the loading dialog and shows the message, if any, as a toast. A mock
        // location hides it and goes to checkMockLocation. Otherwise the form is submitted while
        // the loading dialog is still showing.
        if (location == null) {
            hideLoadingDialog()
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } else if (isMockLocation(location)) {
            hideLoadingDialog()
            checkMockLocation()
        } else {
            // If the location is valid, proceed with the valid location logic
            viewModel.submitForm(location)
        }
    }

    private fun validateSectionToRemote() {
        viewModel.validateSectionToRemote()
    }

    private fun showSuccessDialog() {
        // This activity is set as the dialog listener, so closing the dialog reaches
        // onDialogFinish.
        val data = FullScreenDialog.newInstance(
            image = this.getResFromAttr(R.attr.imgSend),
            title = getString(R.string.successful_task_submission_title),
            description = getString(R.string.successful_task_report_desc),
            buttonTitle = getString(R.string.text_im_understand),
        )
        data.setDialogListener(this)
        data.show(supportFragmentManager, "TaskSubmissionDialog")
    }

    override fun onDialogFinish() {
        // RESULT_OK tells the caller that the report was submitted.
        setResult(RESULT_OK)
        finish()
    }

    private fun showShortMemoryDialog(
        taskId: Int,
        currentSavedDraftSubmission: Int,
        currentSavedDraftTaskReport: Int,
        availableSpace: Long
    ) {
        // Account id and client id are added only when getAccount returns non-null. availableSpace
        // is reported with an "Mb" suffix, for example 120 becomes "120 Mb".
        val params = hashMapOf<String, Any?>(
        ).apply {
            viewModel.getAccount()?.let {
                put("Agent ID", it.id)
                put("Client Id", it.client_id)
            }
            put("Task Report Submission Id", taskId)
            put("Date", Date().toString())
            put("Current Saved draft", currentSavedDraftSubmission)
            put("Current Saved draft Task Report", currentSavedDraftTaskReport)
            put("Current memory capacity", "$availableSpace Mb")
        }
        trackingManager.record("Memory shortage error", params)
        val title = getString(R.string.memory_full_error_dialog_title)
        val backTitle = getString(R.string.back_title)
        generalDialog.showDialog(
            isCancelable = true,
            iconRes = R.drawable.ic_triangle_waring_orange,
            title = title,
            buttonText = backTitle,
            onButtonClick = TaskReportSubmissionActivityShowShortMemoryDialogClosure2
        )
    }

    override fun showLocation(
        isFixLocation: Boolean,
        lastLocation: com.brirotec.app.data.remote.model.Location?,
        componentName: String,
        locationCallBack: ((com.brirotec.app.data.remote.model.Location) -> Unit)
    ) {
        // Opens the map at the last location with the component name as key. The result handler is
        // built from locationCallBack.
        val intent = LocationMapActivity.generateIntent(
            this,
            key = componentName,
            location = lastLocation,
            isFixLocation = isFixLocation
        )
        startActivity(intent, TaskReportSubmissionActivityShowLocationClosure(locationCallBack))
    }

    private fun showErrorSaveAsDraft(taskId: Int, throwable: Throwable) {
        // The event is recorded, then the throwable is wrapped in ResultState.Error so that the
        // standard error handling shows it.
        val params = hashMapOf<String, Any?>(
        ).apply {
            viewModel.getAccount()?.let {
                put("Agent ID", it.id)
                put("Client Id", it.client_id)
            }
            put("Task Report Id", taskId)
            put("Date", Date().toString())
            put("Error Message", throwable.message.orEmpty())
        }
        trackingManager.record("Save draft error", params)
        handleError(ResultState.Error(exception = throwable))
    }

    override fun openQRScanner(
        isShowButtonManualInput: Boolean,
        handleQRScannerResult: (ActivityResult) -> Unit
    ) {
        // The scanner's ActivityResult goes unchanged to handleQRScannerResult.
        startActivity(
            QRScannerActivity.provideIntent(this, isShowButtonManualInput),
            handleQRScannerResult
        )
    }

    /**
     * The EXTRA keys are shared by generateIntent and getExtraIntent. The SAVE keys are used only
     * in the map passed to SaveInstanceHelper.
     */
    companion object {
        const val EXTRA_ASSIGNMENT_ID = "assignmentId"
        private const val EXTRA_BRANCH_ID = "branchId"
        private const val EXTRA_PARTNER_ATTENDANCE_ID = "partnerAttendanceId"
        const val EXTRA_DRAFT_ID = "draftId"
        const val EXTRA_SHIFT_ID = "shiftId"
        const val EXTRA_SCHEDULE = "schedule"
        const val EXTRA_WORK_LOCATION = "workLocation"
        const val EXTRA_REPORT_DATE = "reportDate"
        private const val EXTRA_PARTNER_ID = "partnerId"
        private const val EXTRA_IS_ENABLE_SAVE_AS_DRAFT = "isEnableSaveAsDraft"
        private const val SAVE_STATE = "SAVE_STATE"
        private const val SAVE_LAST_SECTION = "SAVE_LAST_SECTION"
        /**
         * Every argument is written as an extra, even when null. A null Int is stored as a null
         * extra, which getIntExtra in getExtraIntent reads back as -1.
         */
        fun generateIntent(
            context: Context,
            assignmentId: Int? = null,
            workLocation: String? = null,
            shiftId: Int? = null,
            schedule: String? = null,
            reportDateString: String? = null,
            draftId: Int? = null,
            partnerId: Int? = null,
            isEnableSaveAsDraft: Boolean = true,
            partnerAttendanceId: Int? = null,
            branchId: Int? = null
        ): Intent {
            return Intent(
                context, TaskReportSubmissionActivity::class.java
            ).apply {
                putExtra(EXTRA_ASSIGNMENT_ID, assignmentId)
                putExtra(EXTRA_DRAFT_ID, draftId)
                putExtra(EXTRA_WORK_LOCATION, workLocation)
                putExtra(EXTRA_SHIFT_ID, shiftId)
                putExtra(EXTRA_SCHEDULE, schedule)
                putExtra(EXTRA_REPORT_DATE, reportDateString)
                putExtra(EXTRA_PARTNER_ID, partnerId)
                putExtra(EXTRA_IS_ENABLE_SAVE_AS_DRAFT, isEnableSaveAsDraft)
                putExtra(EXTRA_PARTNER_ATTENDANCE_ID, partnerAttendanceId)
                putExtra(EXTRA_BRANCH_ID, branchId)
            }
        }
    }
}
