/*
 * Shows the user's saved draft task reports, with text search, a report-date filter, multi-select
 * deletion and opening a draft in its matching form screen. The view model pushes state into
 * handleState, which redraws the list, toolbar progress, select-all icon and delete button, and
 * one-off effects into handleEffect. User actions go back to the view model as calls such as
 * updateSelectedDrafts, deleteDraft and filterByReportDate. The isEdit flag is set when a form
 * returns a change code or a delete succeeds, and on back it becomes RESULT_OK for the caller.
 */
package com.brirotec.app.presentation.page.task_report.draft

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.databinding.ActivityTaskReportDraftBinding
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.app.presentation.dialog.DateTimePickerDialog
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.task_report.draft.CheckboxState.Companion.isUnchecked
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormActivity
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionActivity
import java.util.Calendar
import java.util.Date
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Handling for list of draft custom or default forms
 */
class TaskReportDraftActivity : AppCompatActivity() {

  companion object {
    private const val EXTRA_BRANCH_ID = "BRANCH_ID"

    /**
     * Builds the launch intent, putting the branch id under the same key that EXTRA_BRANCH_ID
     * names, which branchId reads back.
     */
    fun generateIntent(context: Context, branchId: Int): Intent {
      return Intent(context, TaskReportDraftActivity::class.java)
        .putExtra("BRANCH_ID", branchId)
    }
  }

  /**
   * Marks that drafts changed during this visit, so onBackPressed reports RESULT_OK to the caller.
   */
  private var isEdit = false
  private val viewBinding by lazy { ActivityTaskReportDraftBinding.inflate(layoutInflater) }
  /**
   * Built lazily with LazyThreadSafetyMode.NONE, so no lock guards its first access.
   */
  private val viewModel: TaskReportDraftViewModel by lazy(
    LazyThreadSafetyMode.NONE,
    TaskReportDraftActivitySpecialInlinedViewModelDefaultClosure2(
      this,
      null,
      TaskReportDraftActivitySpecialInlinedViewModelDefaultClosure(this),
      null
    )
  )
  private val generalDialog by lazy { GeneralDialog(this) }
  private val generalSplitButtonDialog by lazy { GeneralSplitButtonDialog(this) }
  /**
   * The dismiss callback is empty, so closing the error dialog does nothing more.
   */
  private val errorDialog: ErrorStateDialog by lazy { ErrorStateDialog(this) {} }
  /**
   * Becomes 0 when the extra is missing, and is null only when there is no intent; it is passed on
   * to the sales and stock forms.
   */
  private val branchId: Int? by lazy { intent?.getIntExtra(EXTRA_BRANCH_ID, 0) }

  /**
   * Registered as a property initializer so the launcher exists before the activity starts, as the
   * Activity Result API needs. A return with RESULT_OK or code 3 sets isEdit and reloads the
   * drafts so edits show in the list.
   */
  var formLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    // RESULT_OK or the forms' custom result code 3
    if (result.resultCode == RESULT_OK || result.resultCode == 3) {
      isEdit = true
      viewModel.fetchTaskSubmissionDraft()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(viewBinding.root)

    // Binds to the activity lifecycle: each state goes to handleState and each side effect to
    // handleEffect.
    viewModel.observe(
      this,
      state = TaskReportDraftActivityOnCreateClosure(this),
      sideEffect = TaskReportDraftActivityOnCreateClosure2(this)
    )
    setupRecyclerDraft()
    setupEditTextSearch()

    viewBinding.layToolbar.toolbar.title = getString(R.string.title_list_of_draft)
    viewBinding.layToolbar.toolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    viewBinding.checkboxSelectAll.setOnClickListener {
      viewModel.onClickCheckboxSelectAll()
    }

    viewBinding.btnDeleteDraft.setOnClickListener {
      viewModel.showDialogDeleteDrafts()
    }

    // Starts the screen with no report-date filter.
    viewModel.filterByReportDate(null)

  }

  /**
   * Redraws the whole screen for every state. The delete button count comes from all drafts, not
   * the filtered ones, so 3 checked drafts with 2 hidden by search still count as 3. The date
   * button listener is rebound each time so the picker opens on the current filter date.
   */
  internal fun handleState(state: TaskReportDraftState) {
    handleDrafts(state.filteredDrafts)

    viewBinding.layToolbar.progressBar.isVisible = state.isLoadingGeneral
    viewBinding.btnDeleteDraft.isEnabled = !state.checkBoxSelectAllState.isUnchecked()
    handleCheckboxSelectAll(state.checkBoxSelectAllState)
    handleButtonDeleteDraftText(state.drafts.filter { it.isChecked }.size)
    viewBinding.badgeFilterReportDate.isVisible = state.selectedReportDate != null

    viewBinding.buttonFilterDate.setOnClickListener { showDatePickerDialog(state.selectedReportDate) }
  }

  /**
   * Only these four effects have handling; any other effect is ignored.
   */
  internal fun handleEffect(effect: TaskReportDraftEffect) {
    when (effect) {
      TaskReportDraftEffect.ErrorFetchDraft -> {
        errorDialog.showGetDataError(400, null)
      }
      TaskReportDraftEffect.SuccessDeleteDraft -> {
        showDialogSuccessDeleteDraft()
      }
      is TaskReportDraftEffect.ShowDialogDeleteDrafts -> {
        showDialogDeleteDrafts(effect.totalDraft)
      }
      TaskReportDraftEffect.FetchDraft -> {
        viewModel.fetchTaskSubmissionDraft()
      }
      else -> Unit
    }
  }

  /**
   * A new adapter is built on each state with three item callbacks; flipper child 0 is the list
   * and child 1 is shown when nothing matches.
   */
  private fun handleDrafts(drafts: List<DraftTaskReport>) {
    if (drafts.isNotEmpty()) {
      viewBinding.flipperDraft.displayedChild = 0
      viewBinding.recyclerDraft.adapter =
        TaskReportDraftAdapter(
          drafts,
          TaskReportDraftActivityHandleDraftsClosure3(this),
          TaskReportDraftActivityHandleDraftsClosure(this),
          TaskReportDraftActivityHandleDraftsClosure2(this)
        )
    } else {
      viewBinding.flipperDraft.displayedChild = 1
    }
  }

  /**
   * While any draft is checked, a tap toggles that item's selection instead of opening it.
   */
  internal fun handleOnClickItem(
    isChecked: Boolean,
    item : DraftTaskReport,
    isAnyCheckedItem: Boolean
  ) {
    if (isAnyCheckedItem) {
      handleOnClickCheckboxItem(isChecked, item)
    } else {
      navigateToSubmission(item)
    }
  }

  /**
   * Form types other than Custom, Sales and Stock ignore the tap.
   */
  private fun navigateToSubmission(draftTaskReport: DraftTaskReport) {
    when (draftTaskReport.digitalFormType) {
      DigitalFormType.Custom -> {
        navigateToCustomSubmission(draftTaskReport.id)
      }
      DigitalFormType.Sales -> {
        navigateToSalesReportSubmission(draftTaskReport)
      }
      DigitalFormType.Stock -> {
        navigateToSockReportSubmission(draftTaskReport)
      }
      else -> Unit
    }
  }

  /**
   * Launched through formLauncher so that returning from the form can trigger a reload.
   */
  private fun navigateToCustomSubmission(draftId: Int) {
    val intent = TaskReportSubmissionActivity.generateIntent(
      context = this,
      draftId = draftId
    )
    formLauncher.launch(intent)
  }

  private fun navigateToSalesReportSubmission(draftTaskReport: DraftTaskReport) {
    formLauncher.launch(
      SalesReportFormActivity.provideIntent(
        activity = this,
        taskId = draftTaskReport.taskId,
        draftId = draftTaskReport.id,
        branchId = branchId
      )
    )
  }

  private fun navigateToSockReportSubmission(draftTaskReport: DraftTaskReport) {
    formLauncher.launch(
      StockReportFormActivity.generateIntent(
        activity = this,
        taskId = draftTaskReport.taskId,
        draftId = draftTaskReport.id,
        branchId = branchId
      )
    )
  }

  /**
   * In selection mode the delete action toggles the item like a checkbox; otherwise it asks to
   * confirm deleting just this draft.
   */
  internal fun handleOnClickDeleteItem(
    isChecked: Boolean,
    item : DraftTaskReport,
    isAnyCheckedItem: Boolean
  ) {
    if (isAnyCheckedItem) {
      handleOnClickCheckboxItem(isChecked, item)
    } else {
      showDialogDeleteDraft(item)
    }
  }

  internal fun handleOnClickCheckboxItem(isChecked: Boolean, item : DraftTaskReport) {
    viewModel.updateSelectedDrafts(isChecked, item)
  }

  /**
   * Sets isEdit so the caller learns about the removal on back; the close button's callback
   * receives the view model.
   */
  private fun showDialogSuccessDeleteDraft() {
    isEdit = true
    generalDialog.showDialog(
      iconRes = R.drawable.ic_checkbox,
      title = getString(R.string.draft_removed_title),
      buttonText = getString(R.string.text_close),
      onButtonClick = TaskReportDraftActivityShowDialogSuccessDeleteDraftClosure(viewModel)
    )
  }

  /**
   * The dialog shows how many drafts will go, and its confirm callback receives the view model.
   */
  private fun showDialogDeleteDrafts(totalDrafts: Int) {
    generalSplitButtonDialog.removeDraftsConfirmation(
      totalDrafts,
      TaskReportDraftActivityShowDialogDeleteDraftsClosure(viewModel)
    )
  }

  /**
   * The dialog label joins task id and draft id, so task 12 with draft 5 shows "12 - 5".
   */
  private fun showDialogDeleteDraft(draftTaskReport: DraftTaskReport) {
    generalSplitButtonDialog.removeDraftConfirmation(
      "${draftTaskReport.taskId} - ${draftTaskReport.id}"
    ) {
      viewModel.deleteDraft(draftTaskReport)
    }
  }

  // handle search edit text
  private fun setupEditTextSearch() {
    viewBinding.etSearch.addTextChangedListener(object: TextWatcher {
      override fun beforeTextChanged(
        text: CharSequence?, start: Int, count: Int, after: Int
      ) {}
      override fun onTextChanged(
        text: CharSequence?, start: Int, before: Int, count: Int
      ) {}

      // Runs after every edit, including clearing the field, so the search is sent again on each
      // keystroke.
      override fun afterTextChanged(s: Editable?) {
        viewModel.searchDraft(s.toString())
      }
    })
  }

  private fun setupRecyclerDraft() {
    viewBinding.recyclerDraft.apply {
      itemAnimator = DefaultItemAnimator()
      layoutManager = LinearLayoutManager(this@TaskReportDraftActivity, RecyclerView.VERTICAL, false)
    }
  }

  /**
   * The state icon is drawn as the left compound drawable of the select-all view.
   */
  private fun handleCheckboxSelectAll(state: CheckboxState) {
    viewBinding.checkboxSelectAll
      .setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(this, getCheckboxIcon(state)), null, null, null
      )
  }

  @DrawableRes
  private fun getCheckboxIcon(state: CheckboxState) = when (state) {
    CheckboxState.Checked -> R.drawable.ic_checkbox_checked
    CheckboxState.Indeterminate -> R.drawable.ic_checkbox_indeterminate
    CheckboxState.Unchecked -> R.drawable.ic_checkbox_unchecked
  }

  private fun handleButtonDeleteDraftText(totalSelectedDraft: Int) {
    // With 2 selected the formatted delete text gets 2; with none it falls back to the plain
    // delete label.
    viewBinding.btnDeleteDraft.text = if (totalSelectedDraft > 0) {
      getString(R.string.format_btn_delete, totalSelectedDraft)
    } else {
      getString(R.string.button_delete)
    }
  }

  /**
   * The calendar starts at the current filter date, or now if there is none. The clear button
   * appears only while a filter is set, and maxDate of now blocks future dates.
   */
  private fun showDatePickerDialog(selectedReportDate: Date? = null) {
    val calendar = Calendar.getInstance()
    if (selectedReportDate != null) calendar.time = selectedReportDate

    DateTimePickerDialog(
      context = this,
      additionalButton = if (selectedReportDate != null) getString(R.string.button_clear) else null,
      onClickAdditionalButton = { dialog ->
        dialog.cancel()
        viewModel.clearFilterReportDate()
      }
    ).setValueOfDate(calendar, maxDate = Calendar.getInstance().timeInMillis) {
      // Applies the date from the calendar as the new report-date filter.
      viewModel.filterByReportDate(calendar.time)
    }
  }

  /**
   * Without any edit the activity finishes with the default result, RESULT_CANCELED.
   */
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    if (isEdit) {
      setResult(RESULT_OK)
    }
    finish()
  }

}
