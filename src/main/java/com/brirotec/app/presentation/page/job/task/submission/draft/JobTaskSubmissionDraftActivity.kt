/*
 * Shows a project's saved task-submission drafts as a searchable, selectable list from which the
 * user can open a draft, delete one, or delete several at once. The Orbit view model drives the
 * screen: each state emission rebuilds the list adapter and refreshes the progress bar, the
 * empty-state flipper, the select-all icon and the delete button label, while one-off effects open
 * the error, confirmation or success dialogs. Drafts are fetched again on every resume, after the
 * success dialog is closed, and when the draft screen returns result code 3. A draft is opened
 * through draftLauncher, and when that screen returns RESULT_OK this screen finishes with code 6
 * if it was opened with an assignment, otherwise with RESULT_OK.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

import com.brirotec.app.presentation.page.job.task.submission.draft.CheckboxState.Companion.isUnchecked
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.databinding.ActivityJobTaskSubmissionDraftBinding
import com.brirotec.app.domain.model.DraftSubmission
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class JobTaskSubmissionDraftActivity : AppCompatActivity() {

    private val viewBinding by lazy {
        ActivityJobTaskSubmissionDraftBinding.inflate(layoutInflater)
    }
    private val viewModel: JobTaskSubmissionDraftViewModel by viewModel()
    private val errorDialog by lazy { ErrorStateDialog(this) { } }
    private val generalSplitButtonDialog by lazy { GeneralSplitButtonDialog(this) }
    private val generalDialog by lazy { GeneralDialog(this) }

    /**
     * Both extras fall back to -1 when absent, and generateIntent also stores -1 for a null
     * assignment id.
     */
    private val projectId by lazy { intent.getIntExtra(EXTRA_PROJECT_ID, -1) }
    private val assignmentId by lazy { intent.getIntExtra(EXTRA_ASSIGNMENT_ID, -1) }
    /**
     * Only a positive id counts, so both -1 and 0 mean the project has no assignment.
     */
    private val projectHasAssignment get() = assignmentId > 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setupEditTextSearch()
        setupToolbar()
        // Orbit scopes the state and effect collection to this activity's lifecycle.
        viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)

        viewBinding.checkboxSelectAll.setOnClickListener {
            viewModel.onClickCheckboxSelectAll()
        }
        viewBinding.btnDeleteDraft.setOnClickListener {
            viewModel.showDialogDeleteDrafts()
        }
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so the list reflects changes made on screens opened from
        // here; a missing project extra fetches with -1.
        viewModel.fetchDraftSubmissions(projectId)
    }

    override fun onBackPressed() {
        // Back always reports code 3, the same code that draftLauncher answers with a refetch when
        // the draft screen returns it.
        setResult(3)
        finish()
    }

    private fun handleState(state: JobTaskSubmissionDraftState) {
        // The adapter is rebuilt on every state, so its click lambdas always capture the current
        // selection mode.
        setupRecyclerDraft(state.filteredDrafts)
        viewBinding.layToolbar.progressBar.isVisible = state.isLoadingGeneral
        // Child 1 is shown whenever the filtered list is empty, for example when a search matches
        // nothing even though drafts exist.
        viewBinding.flipperDraft.displayedChild = when {
            state.filteredDrafts.isEmpty() -> 1
            else -> 0
        }
        // The button is enabled while the select-all state is Checked or Indeterminate.
        viewBinding.btnDeleteDraft.isEnabled = !state.checkBoxSelectAllState.isUnchecked()
        handleCheckboxSelectAll(state.checkBoxSelectAllState)
        // The count is taken from all drafts, not the filtered ones, so with 3 checked and 2 of
        // them hidden by search the label still shows 3.
        handleButtonDeleteDraftText(state.drafts.filter { it.isChecked }.size)
    }

    internal fun handleEffect(effect: JobTaskSubmissionDraftEffect) {
        if (effect == JobTaskSubmissionDraftEffect.ErrorFetchDraft) {
            // The code 400 is passed for every fetch failure, whatever caused it.
            errorDialog.showGetDataError(400, null)
        } else if (effect == JobTaskSubmissionDraftEffect.SuccessDeleteDraft) {
            showDialogSuccessDeleteDraft()
        } else if (effect is JobTaskSubmissionDraftEffect.ShowDialogDeleteDrafts) {
            showDialogDeleteDraftsDialog(effect.totalDraft)
        }
    }

    private fun handleCheckboxSelectAll(state: CheckboxState) {
        viewBinding.checkboxSelectAll.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                this@JobTaskSubmissionDraftActivity,
                state.getCheckboxIcon()
            ), null, null, null
        )
    }

    private fun setupRecyclerDraft(items: List<DraftSubmission>) {
        // When any item is checked the list is in selection mode, and taps on rows and delete
        // icons toggle selection instead of acting.
        val isAnySelectedItem = items.any { it.isChecked }
        viewBinding.recyclerDraft.adapter = DraftAdapter(
            items = items,
            onClickCheckBox = viewModel::updateSelectedDrafts,
            onClickItem = { isChecked, submission ->
                onClickItem(isChecked, submission, isAnySelectedItem, viewModel::updateSelectedDrafts)
            },
            onClickDelete = { isChecked, submission ->
                onClickDeleteItem(isChecked, submission, isAnySelectedItem, viewModel::updateSelectedDrafts)
            },
        )
        viewBinding.recyclerDraft.itemAnimator = DefaultItemAnimator()
        viewBinding.recyclerDraft.layoutManager = LinearLayoutManager(
            this@JobTaskSubmissionDraftActivity,
            RecyclerView.VERTICAL,
            false
        )
    }

    private fun setupEditTextSearch() {
        viewBinding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.searchDraft(s.toString())
                }
            }
        )
    }

    private fun setupToolbar() {
        with(viewBinding.layToolbar.toolbar) {
            title = getString(R.string.title_list_of_draft)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * The when covers all three states exhaustively, so adding a CheckboxState needs a new icon
     * branch here.
     */
    private fun CheckboxState.getCheckboxIcon(): Int {
        return when (this) {
            CheckboxState.Checked -> R.drawable.ic_checkbox_checked
            CheckboxState.Unchecked -> R.drawable.ic_checkbox_unchecked
            CheckboxState.Indeterminate -> R.drawable.ic_checkbox_indeterminate
        }
    }

    private fun handleButtonDeleteDraftText(totalSelectedDraft: Int) {
        // For example, 2 selected drafts give the formatted label with 2, while 0 gives the plain
        // label.
        viewBinding.btnDeleteDraft.text = if (totalSelectedDraft > 0) {
            getString(R.string.format_btn_delete_draft, totalSelectedDraft)
        } else {
            getString(R.string.btn_delete_draft)
        }
    }

    private fun onClickItem(
        isChecked: Boolean,
        draftSubmission: DraftSubmission,
        isAnyCheckedItem: Boolean,
        onClickCheckboxItem: (Boolean, DraftSubmission) -> Unit,
    ) {
        // In selection mode a row tap only toggles that draft's checkbox.
        if (isAnyCheckedItem) {
            onClickCheckboxItem(isChecked, draftSubmission)
        } else {
            // no item selected, click directly
            if (projectHasAssignment != (draftSubmission.assignmentId
                        ?: -1) > 0
            ) {
                errorDialog.showDialog(
                    image = ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_triangle_waring_orange
                    ),
                    title = getString(R.string.project_config_has_changed_title),
                    desc = getString(R.string.project_config_has_changed_desc),
                    buttonText = getString(R.string.remove_draft_text),
                    isCancelable = false,
                    callback = {
                        showDialogDeleteDraftDialog(draftSubmission)
                    },
                )
            } else {
                // The draft is opened through the launcher so its result code is handled in
                // draftLauncher's callback.
                draftLauncher.launch(
                    TaskSubmissionSectionActivity.draftIntent(
                        this,
                        draftSubmission.projectId,
                        draftSubmission.id,
                    )
                )
            }
        }
    }

    private fun onClickDeleteItem(
        isChecked: Boolean,
        draftSubmission: DraftSubmission,
        isAnyCheckedItem: Boolean,
        onClickCheckboxItem: (Boolean, DraftSubmission) -> Unit,
    ) {
        // Like onClickItem, selection mode turns a delete tap into a checkbox toggle instead of a
        // confirmation.
        if (isAnyCheckedItem) {
            onClickCheckboxItem(isChecked, draftSubmission)
        } else {
            showDialogDeleteDraftDialog(draftSubmission)
        }
    }

    private fun showDialogDeleteDraftDialog(draftSubmission: DraftSubmission) {
        // The label joins the two ids, so project 12 and draft 7 show as "12 - 7".
        generalSplitButtonDialog.removeDraftConfirmation(
            draftId = "${draftSubmission.projectId} - ${draftSubmission.id}",
            removeDraftAction = {
                viewModel.deleteDraft(draftSubmission)
            })
    }

    private fun showDialogDeleteDraftsDialog(totalDrafts: Int) {
        // Which drafts are deleted is decided inside the view model's deleteDrafts, not passed
        // from here.
        generalSplitButtonDialog.removeDraftsConfirmation(
            totalDraft = totalDrafts,
            removeDraftAction = viewModel::deleteDrafts,
        )
    }

    /**
     * The list is fetched again only when the close button is pressed, not when the dialog is
     * shown.
     */
    private fun showDialogSuccessDeleteDraft() {
        generalDialog.showDialog(
            iconRes = R.drawable.ic_checkbox,
            title = getString(R.string.draft_removed_title),
            buttonText = getString(R.string.text_close),
            onButtonClick = {
                viewModel.fetchDraftSubmissions(projectId)
            },
        )
    }

    /**
     * Registering in a property initializer runs during construction, before the activity is
     * started, as the Activity Result API requires.
     */
    private var draftLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // Code 6 tells the caller the draft belonged to an assignment-backed project;
                    // the screen then closes in both cases.
                    if (projectHasAssignment) setResult(6) else setResult(Activity.RESULT_OK)
                    finish()
                }
                3 -> {
                    // Code 3 is what the draft screen returns on back, so the list is fetched
                    // again to show any changes.
                    viewModel.fetchDraftSubmissions(projectId)
                }
                else -> return@registerForActivityResult
            }
        }

    companion object {

        private const val EXTRA_PROJECT_ID = "projectId"
        private const val EXTRA_ASSIGNMENT_ID = "assignmentId"
        /**
         * A null assignment id is stored as -1, which makes projectHasAssignment false.
         */
        fun generateIntent(context: Context, projectId: Int, assignmentId: Int?) =
            Intent(context, JobTaskSubmissionDraftActivity::class.java).apply {
                putExtra(EXTRA_PROJECT_ID, projectId)
                putExtra(EXTRA_ASSIGNMENT_ID, assignmentId ?: -1)
            }
    }
}
