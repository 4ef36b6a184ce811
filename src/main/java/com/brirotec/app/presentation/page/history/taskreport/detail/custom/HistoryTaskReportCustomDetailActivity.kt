/*
 * Shows a submitted task report as a read-back dynamic form, split into sections the user pages
 * through, and lets them send it again when its status is NEED_REVISION. onCreate reads the
 * submission id from the intent and asks the view model for the detail and a session id. Every
 * emitted state is drawn by handleState, and one-off effects are dispatched by handleEffect.
 * Button clicks only call the view model, which answers with effects such as ForwardPageAction or
 * SubmitTaskReportSubmission that call back into it. The whole state is saved as JSON through
 * SaveInstanceHelper and put back into the view model on restore.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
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
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.SubmissionDetailStatus
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.extension.data_type.statusEnum
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetail
import com.brirotec.app.databinding.ActivityHistoryTaskReportCustomDetailBinding
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.filepreview.FilePreviewActivity
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.task_report.submission.upload.UploadFilePreviewActivity
import com.brirotec.app.presentation.page.task_report.training_material.TaskReportTrainingMaterialActivity
import com.brirotec.shared.commons.helper.SaveInstanceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class HistoryTaskReportCustomDetailActivity :
	BaseActivity(),
	View.OnClickListener, DynamicViewHolderListener,
	FullScreenDialog.DialogListener {

	private val binding by lazy {
		ActivityHistoryTaskReportCustomDetailBinding.inflate(layoutInflater)
	}
	private val viewModel: HistoryTaskReportCustomDetailViewModel by viewModel()
	private val generalSplitButtonDialog = GeneralSplitButtonDialog(this)
	/**
	 * Index of the section the adapter currently holds. showFormSection compares against it to
	 * notice a section change, and it is saved and restored with the state.
	 */
	private var lastSectionIndex = 0
	private val saveInstanceHelper: SaveInstanceHelper by lazy {
		SaveInstanceHelper(this)
	}

	/**
	 * Lazy, so the factory and adapter are built on first use in setupView, after the activity has
	 * a fragment manager.
	 */
	private val adapter: DynamicViewAdapter by lazy {
		val factory = DynamicViewHolderFactoryImpl()
		DynamicViewAdapter(
			factory,
			this,
			supportFragmentManager,
			this
		)
	}

	companion object {
		private const val SUBMISSION_ID = "submissionId"
		private const val SAVE_STATE = "SAVE_STATE"
		private const val SAVE_LAST_SECTION = "SAVE_LAST_SECTION"

		fun generateIntent(
			context: Context,
			submissionId: Int
		): Intent {
			// The id is read back in getSubmissionDetail with -1 as the missing value.
			return Intent(context, HistoryTaskReportCustomDetailActivity::class.java).apply {
				putExtra(SUBMISSION_ID, submissionId)
			}
		}
	}

	override fun setToolbar(): Toolbar {
		return binding.toolbar
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setupView()
		// A fresh start loads from the network. On recreation the saved bundle is non-null and the
		// state comes from onRestoreInstanceState instead.
		if (savedInstanceState == null) {
			getSubmissionDetail()
			viewModel.getSessionId()
		}
	}

	fun getSubmissionDetail() {
		val submissionId = intent.getIntExtra(SUBMISSION_ID, -1)
		// A missing extra reads as -1 and the screen closes without loading anything.
		if (submissionId == -1) finish()
		else getTaskReport(submissionId)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The snapshot of the view model state is taken when this coroutine runs, not at the
		// moment the bundle is written.
		lifecycleScope.launch {
			val state = Gson().toJson(viewModel.container.stateFlow.value)
			saveInstanceHelper.saveInstance(this@HistoryTaskReportCustomDetailActivity, hashMapOf(
				SAVE_STATE to state,
				SAVE_LAST_SECTION to lastSectionIndex
			))
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)

		showLoadingDialog()
		lifecycleScope.launch(Dispatchers.IO) {
			saveInstanceHelper.getSavedInstance(this@HistoryTaskReportCustomDetailActivity)?.let { map ->
				(map[SAVE_STATE] as? String)?.toNullIfEmpty?.let { json ->
					val newState = try {
						// Malformed JSON becomes null, so the view model keeps whatever state it
						// already has.
						Gson().fromJson(json, HistoryTaskReportCustomDetailState::class.java)
					} catch (e: Exception) {
						null
					}
					newState?.let { viewModel.putState(it) }
				}
				// A missing or non-Int entry falls back to section 0.
				lastSectionIndex = (map[SAVE_LAST_SECTION] as? Int) ?: 0
			}
			// The closure object is the block run on the main thread. It runs before the saved
			// copy is cleared.
			withContext(
				Dispatchers.Main,
				HistoryTaskReportCustomDetailActivityOnRestoreInstanceStateClosure1x2(this@HistoryTaskReportCustomDetailActivity)
			)
			// Cleared so a later restore does not pick up this stale snapshot.
			saveInstanceHelper.clearSavedInstance(this@HistoryTaskReportCustomDetailActivity)
		}
	}

	@SuppressLint("MissingSuperCall")
	@Deprecated("Deprecated in Java")
	@Suppress("DEPRECATION")
	override fun onBackPressed() {
		// super is not called, so back never closes the screen directly. The activity ends only
		// through effects such as CloseSubmission or the leave confirmation.
		viewModel.backPressedAction()
	}

	private fun setupView() {
		setListener()
		observe()
		binding.recyclerForm.apply {
			// Sections contain different widgets, so the list size and heights change from page to
			// page.
			setHasFixedSize(false)
			adapter = this@HistoryTaskReportCustomDetailActivity.adapter
		}
	}

	private fun getTaskReport(submissionId: Int) {
		viewModel.getTaskReportDetail(submissionId)
	}

	private fun observe() {
		viewModel.observe(
			this,
			state = HistoryTaskReportCustomDetailActivityObserveClosure(this),
			sideEffect = HistoryTaskReportCustomDetailActivityObserveClosure2(this)
		)
	}

	internal suspend fun observeHandleState(state: HistoryTaskReportCustomDetailState) {
		handleState(state)
	}

	internal suspend fun observeHandleEffect(effect: HistoryTaskReportCustomDetailEffect) {
		handleEffect(effect)
	}

	private fun setListener() {
		binding.buttonForward.setOnClickListener(this)
		binding.buttonPrevious.setOnClickListener(this)
		binding.frameTrainingMaterial.setOnClickListener(this)
		binding.linearReportTitle.setOnClickListener(this)
		binding.linearReportDetail.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		when (v) {
			binding.frameTrainingMaterial -> handleOnClickTrainingMaterial()
			binding.buttonForward -> handleOnClickForward()
			binding.buttonPrevious -> handlePrevious()
			binding.linearReportTitle -> handleOnClickExpandableTitle()
			binding.linearReportDetail -> handleOnClickExpandableDetail()
		}
	}

	/**
	 * Called by the form adapter when a field's value changes. It reloads reference data and
	 * recomputes which action buttons apply.
	 */
	override fun onDataChanged() {
		super.onDataChanged()
		loadRefData()
		viewModel.updateActionState()
	}

	//<editor-fold desc="Listener">

	override fun onPickFiles(
		widget: String,
		key: String,
		selectedUris: List<Uri?>,
		callbackFiles: (List<FileViewHolderV2Model>) -> Unit
	) {
		// Without a session id the pick is dropped and a new id is requested. The user has to pick
		// again once the id arrives in state.
		if (sessionId == null) {
			viewModel.getSessionId()
			return
		}

		// Null URIs and any whose real path resolves to null are removed before the preview screen
		// opens. Its result is handed to callbackFiles through the closure.
		startActivity(
			UploadFilePreviewActivity.generateIntent(
				this,
				selectedUris.mapNotNull { uri -> uri?.let { FileUtil.getRealPath(this, it) } },
				sessionId
			),
			HistoryTaskReportCustomDetailActivityOnPickFilesClosure2(callbackFiles)
		)
	}

	/**
	 * Copied from each emitted state in handleState; stays null until the view model supplies one.
	 */
	private var sessionId: String? = null

	override fun onPreviewFile(
		fileUrl: String,
		isEditable: Boolean,
		callbackPreview: (ActivityResult) -> Unit
	) {
		startActivity(
			FilePreviewActivity.provideIntent(this, fileUrl, isEditable),
			HistoryTaskReportCustomDetailActivityOnPreviewFileClosure(callbackPreview)
		)
	}

	override fun showLocation(
		isFixLocation: Boolean,
		lastLocation: Location?,
		componentName: String,
		locationCallBack: (Location) -> Unit
	) {
		startActivity(
			LocationMapActivity.generateIntent(this, componentName, lastLocation, isFixLocation),
			HistoryTaskReportCustomDetailActivityShowLocationClosure(locationCallBack)
		)
	}

	//</editor-fold>

	//<editor-fold desc="Action">

	private fun handleOnClickExpandableTitle() {
		viewModel.changeTitleViewState()
	}

	private fun handleOnClickExpandableDetail() {
		viewModel.changeDetailViewState()
	}

	private fun handleOnClickTrainingMaterial() {
		viewModel.navigateToTrainingMaterial()
	}

	private fun handleOnClickForward() {
		viewModel.validatePage(this)
	}

	private fun handlePrevious() {
		viewModel.previousAction()
	}

	//</editor-fold>

	//<editor-fold desc="State">

	internal fun handleState(state: HistoryTaskReportCustomDetailState) {
		// Redraws the whole screen from a single state. A selectedSectionIndex outside
		// sectionsState gives null to showFormSection, which then leaves the form as it was.
		handleLoadingDialog(state.isLoadingGeneral)
		handleDetailState(state.isDetailExpanded)
		handleTitleState(state.isTitleExpanded)
		showFormSection(
			state.sectionsState.getOrNull(state.selectedSectionIndex),
			state.schemaVersion,
			state.selectedSectionIndex
		)
		setHeaderView(state.taskReportDetail)
		showButtonAction(state.actionState, state.taskReportDetail?.statusEnum())
		sessionId = state.sessionId
		scrollToFirstErrorPosition(state.getFirstErrorIndex())
	}

	private fun scrollToFirstErrorPosition(errorIndex: Int?) {
		// A null or -1 index means no field has an error. The view's y is taken from the laid-out
		// recycler child at that index, and the method returns early if that child does not exist.
		if (!errorIndex.isNullOrDefault(-1) && binding.recyclerForm.childCount > 0) {
			val y = binding.recyclerForm.getChildAt(errorIndex.toDefault())?.y ?: return
			binding.nestedScrollView.apply {
				// Posted so the scroll runs after the pending layout. fling(0) stops any fling in
				// progress before the smooth scroll starts.
				post {
					fling(0)
					smoothScrollTo(0, y.toInt())
				}
			}
		}
	}

	private fun setHeaderView(detail: TaskReportSubmissionDetail?) = with(binding) {
		textDetailId.text = "ID ${detail?.id}"
		detail?.statusEnum()?.let { status ->
			textDetailStatus.apply {
				text = getString(status.nameRes)
				setTextColor(ContextCompat.getColor(this@HistoryTaskReportCustomDetailActivity, status.color))
			}
		}
		textChannelNameValue.text = detail?.entityName
		// reportDate is parsed with the SIMPLE_DATE response pattern and shown as DATE. createdAt
		// below uses the default response pattern.
		textForDateValue.text = DateHelper.convertResponseTimeToString(
			detail?.reportDate.orEmpty(),
			DatePattern.DATE,
			ResponsePattern.SIMPLE_DATE
		)
		textSubmissionDateValue.text = DateHelper.convertResponseTimeToString(detail?.createdAt.orEmpty(), DatePattern.DATE_TIME_MONTH)

		textReportTitle.text = detail?.formTitle
		textReportDesc.text = detail?.formDescription

		// The banner shows only for NEED_REVISION or REJECT. A null detail gives a null status,
		// which is not in the list, so the banner is hidden.
		cardViewRejectBanner.isVisible = detail?.statusEnum() in listOf(SubmissionDetailStatus.NEED_REVISION, SubmissionDetailStatus.REJECT)
		frameTrainingMaterial.isVisible = !detail?.trainingMaterial.isNullOrEmpty()
	}

	private fun handleTitleState(isExpanded: Boolean) {
		binding.frameOverview.isVisible = isExpanded
		binding.iconArrow.setImageDrawable(
			ContextCompat.getDrawable(
				this,
				if (isExpanded) R.drawable.ic_arrow_up_greyish else R.drawable.ic_arrow_down_greyish
			)
		)
	}

	private fun handleDetailState(isExpanded: Boolean) {
		binding.frameDetail.isVisible = isExpanded
		binding.iconArrowDetail.setImageDrawable(
			ContextCompat.getDrawable(
				this,
				if (isExpanded) R.drawable.ic_arrow_up_greyish else R.drawable.ic_arrow_down_greyish
			)
		)
	}

	private fun handleLoadingDialog(isLoading: Boolean) {
		if (isLoading) showLoadingDialog() else hideLoadingDialog()
	}

	/**
	 * Maps the page position to previous/forward labels. Sending is allowed only for
	 * NEED_REVISION. For example, MIDDLE_PAGE shows Previous and an enabled Next. LAST_PAGE with a
	 * null or any other status shows Previous and a disabled Send.
	 */
	private fun showButtonAction(actionState: HistoryTaskReportSubmissionAction, status: SubmissionDetailStatus?) {
		val isEnable: Boolean
		val buttonState: Pair<Int?, Int> = when (actionState) {
			HistoryTaskReportSubmissionAction.SINGLE_PAGE -> {
				isEnable = status == SubmissionDetailStatus.NEED_REVISION
				null to R.string.text_send
			}

			HistoryTaskReportSubmissionAction.FIRST_PAGE -> {
				isEnable = true
				null to R.string.action_next
			}

			HistoryTaskReportSubmissionAction.MIDDLE_PAGE -> {
				isEnable = true
				R.string.action_previous to R.string.action_next
			}

			HistoryTaskReportSubmissionAction.LAST_PAGE -> {
				isEnable = status == SubmissionDetailStatus.NEED_REVISION
				R.string.action_previous to R.string.text_send
			}
		}

		with(binding) {
			// A null first label means the first or only page, so the Previous button is hidden.
			buttonPrevious.isVisible = buttonState.first != null
			buttonPrevious.text = buttonState.first?.let { getString(it) }
			buttonForward.text = getString(buttonState.second)
			buttonForward.isEnabled = isEnable
		}
	}

	private fun showFormSection(
		selectedSection: DynamicViewSectionModel?,
		version: String?,
		selectedIndex: Int
	) {
		// A missing section leaves the current form and titles unchanged.
		if (selectedSection == null) return

		// The list is emptied before the new section is submitted, so items from the previous
		// section are not reused or matched against the new ones.
		if (selectedIndex != lastSectionIndex) {
			lastSectionIndex = selectedIndex
			adapter.submitList(null)
		}

		binding.apply {
			// The schema version is set on the adapter before the list is submitted.
			adapter.setVersion(version)
			adapter.submitList(selectedSection.dynamicViews)
			textSectionTitle.text = selectedSection.sectionTitle
			textSectionDesc.apply {
				text = selectedSection.sectionDescription
				isVisible = !selectedSection.sectionDescription.isNullOrEmpty()
			}
		}
	}

	//</editor-fold>

	//<editor-fold desc="Effect">

	internal fun handleEffect(effect: HistoryTaskReportCustomDetailEffect) {
		// Sealed-type dispatch. Several effects, such as ForwardPageAction and
		// ValidateSectionToRemote, just hand control back to the view model, which decides the
		// next step.
		when (effect) {
			is HistoryTaskReportCustomDetailEffect.ShowErrorDialog -> handleError(effect.error)
			is HistoryTaskReportCustomDetailEffect.NavigateToTrainingMaterial -> showTrainingMaterial(effect.banner, effect.descHtml)
			is HistoryTaskReportCustomDetailEffect.ShowErrorUniqueAnswersDialog -> uniqueAnswersSubmission(effect.questions)
			is HistoryTaskReportCustomDetailEffect.ShowErrorAlreadyApprovedDialog -> showErrorAlreadyApprovedDialog(effect.detail)

			//Common
			HistoryTaskReportCustomDetailEffect.LoadRefData -> loadRefData()
			HistoryTaskReportCustomDetailEffect.ReloadData -> reloadData()
			HistoryTaskReportCustomDetailEffect.ForwardPageAction -> forwardAction()
			HistoryTaskReportCustomDetailEffect.SubmitTaskReportSubmission -> submitAction()
			HistoryTaskReportCustomDetailEffect.CloseSubmission -> finish()
			HistoryTaskReportCustomDetailEffect.ShowDialogLeaveConfirmation -> showLeaveConfirmation()
			HistoryTaskReportCustomDetailEffect.ValidateSectionToRemote -> validateSectionToRemote()
			HistoryTaskReportCustomDetailEffect.ShowSuccessSubmitTaskReport -> showSuccessDialog()
		}
	}

	private fun showTrainingMaterial(banner: String?, descHtml: String?) {
		startActivity(
			TaskReportTrainingMaterialActivity.generateIntent(this, banner, descHtml)
		)
	}

	private fun showLeaveConfirmation() {
		// Only the confirm callback is given here and it closes the screen. The closure object is
		// passed as the other action.
		generalSplitButtonDialog.backConfirmationSubmission(HistoryTaskReportCustomDetailActivityShowLeaveConfirmationClosure, {
			finish()
		}, false)
	}

	private fun validateSectionToRemote() {
		viewModel.validateSectionToRemote()
	}

	private fun uniqueAnswersSubmission(questions: List<String>) {
		val questionTxt = questions.joinToString(", ", transform = HistoryTaskReportCustomDetailActivityUniqueAnswersSubmissionMessageClosure)
		// With exactly one question, its name goes in the title. Otherwise, including an empty
		// list, the joined names go in the description.
		val (titleDialog, descDialog) = if (questions.size == 1) {
			getString(R.string.dialog_single_unique_answer_title, questionTxt) to
					getString(R.string.dialog_single_unique_answer_desc)
		} else {
			getString(R.string.dialog_multi_unique_answer_title) to
					getString(R.string.dialog_multi_unique_answer_desc, questionTxt)
		}
		submissionErrorDialog(titleDialog, descDialog)
	}

	private fun showErrorAlreadyApprovedDialog(detail: String) {
		val title = getString(R.string.text_failed_to_save_data)
		val desc = getString(R.string.text_accepted_answers_cannot_changed)
		// The server-supplied detail is shown in the dialog's status slot.
		submissionErrorDialog(title, desc, detail)
	}

	private fun submissionErrorDialog(
		title: String,
		desc: String,
		status: String? = null
	) {
		// If BaseActivity returns no error dialog, nothing is shown.
		getErrorStateDialog()?.showDialog(
			image = ContextCompat.getDrawable(this, R.drawable.ic_file_currupt),
			title = title,
			desc = desc,
			status = status,
			buttonText = getString(R.string.text_im_understand),
			isCancelable = false
		)
	}

	private fun submitAction() {
		viewModel.submitForm()
	}

	private fun showSuccessDialog() {
		// The activity listens for the dialog's finish callback, which leads to onDialogFinish.
		FullScreenDialog.newInstance(
			image = getResFromAttr(R.attr.imgSend),
			title = getString(R.string.successful_task_submission_title),
			description = getString(R.string.successful_task_report_desc),
			buttonTitle = getString(R.string.text_im_understand)
		).apply {
			setDialogListener(this@HistoryTaskReportCustomDetailActivity)
		}.show(supportFragmentManager, "TaskSubmissionDialog")
	}

	override fun onDialogFinish() {
		// RESULT_OK tells the caller that a resubmission succeeded before this screen closes.
		setResult(Activity.RESULT_OK)
		finish()
	}

	private fun loadRefData() {
		viewModel.loadRefData()
	}

	private fun reloadData() {
		// Rebinds every visible row, for example after reference data used by the widgets has
		// changed.
		adapter.notifyDataSetChanged()
	}

	private fun forwardAction() {
		viewModel.forwardAction()
	}

	//</editor-fold>

}
