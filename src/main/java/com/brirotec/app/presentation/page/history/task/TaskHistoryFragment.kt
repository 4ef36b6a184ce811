/*
 * Shows a paged list of task submissions from the server mixed with locally queued ones, and lets
 * the user filter, refresh, open a detail dialog and start a background upload. onCreate reads an
 * optional item id, and onActivityCreated runs setup, which wires the list, subscribes to the view
 * model's live data and loads the first page. Results come back through the observers:
 * submissionsResponse fills the server list and syncData fills the local list, and both lists
 * together decide whether the empty state is shown. The fields isLoading, isLastData, query and
 * isOffline are shared by these callbacks and decide when and how getHistory fetches more.
 */
package com.brirotec.app.presentation.page.history.task

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.RecyclerViewScrollListener
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Filter
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PostSubmission
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.worker.PostSubmissionsWorker
import com.brirotec.app.databinding.FragmentTaskHistoryBinding
import com.brirotec.app.presentation.dialog.FilterDialog
import com.brirotec.app.presentation.dialog.SubmissionDetailCallback
import com.brirotec.app.presentation.dialog.SubmissionDetailDialog
import com.brirotec.app.presentation.page.history.HistoryFragment
import com.brirotec.app.presentation.page.history.HistoryViewModel
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Locale

class TaskHistoryFragment : BaseFragment(R.layout.fragment_task_history),
    RecyclerViewScrollListener.Listener, View.OnClickListener, SubmissionDetailCallback {
    private val binding by viewBinding<FragmentTaskHistoryBinding>()
    private val historyViewModel: HistoryViewModel by viewModel()
    private lateinit var dialog: SubmissionDetailDialog
    private lateinit var dialogFilter: FilterDialog

    /**
     * Set once the received count reaches meta.total and reset by reloadHistory; while true,
     * reaching the bottom of the list fetches nothing.
     */
    private var isLastData: Boolean = false

    /**
     * Mirrors the progress bar through setProgressBar and blocks paging while a load is running.
     */
    private var isLoading = false
    /**
     * Written by the network callback and passed to every getSubmissions call, so the next fetch
     * uses the latest connectivity.
     */
    private var isOffline = false
    /**
     * Kept so that onResume can hand the same timestamp to the parent again.
     */
    private var lastUpdate: Long? = null

    /**
     * Value of the first selected filter, or null when none is selected; null, which is the
     * starting value, loads the list unfiltered.
     */
    private var query: String? = null
    /**
     * Taken from the "itemId" argument; when present, the detail for that item is requested as
     * soon as the view is set up.
     */
    private var selectedItemId: String? = null
    private val submissionListAdapter: SubmissionListAdapter =
        SubmissionListAdapter { onItemClicked(it) }

    private var filter = ArrayList<Filter>()

    /**
     * Both lists are checked in showRecyclerData, so the empty state appears only when neither
     * holds anything.
     */
    private var localSubmissions: List<PostSubmission> = emptyList()
    private var submissions: List<Submission> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedItemId = it.getString("itemId")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setup()

        selectedItemId?.let {
            showLoadingDialog()
            // A non-numeric id throws NumberFormatException, which is recorded to Crashlytics, and
            // no detail request is made.
            try {
                historyViewModel.getSubmissionDetail(it.toInt())
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun setup() {
        // The fragment is the dialog's callback, so navigateToSubmission and onDialogResponse are
        // reached from the dialog.
        dialog = SubmissionDetailDialog(requireActivity()).also {
            it.callback = this
        }

        val layoutManager = LinearLayoutManager(requireContext())

        binding.apply {
            buttonSyncSubmission.setOnClickListener(this@TaskHistoryFragment)
            recyclerViewTaskHistory.layoutManager = layoutManager
            // The listener calls back into onBottomOffListMessage, which drives paging.
            recyclerViewTaskHistory.addOnScrollListener(
                RecyclerViewScrollListener(
                    layoutManager,
                    this@TaskHistoryFragment
                )
            )
            recyclerViewTaskHistory.adapter = submissionListAdapter
        }

        historyViewModel.clearLiveData()
        historyViewModel.submissions.observe(viewLifecycleOwner) { submissionsResponse(it) }
        historyViewModel.submissionDetail.observe(viewLifecycleOwner) {
            submissionDetailResponse(
                it
            )
        }
        historyViewModel.loaderState.observe(viewLifecycleOwner) { loader(it) }
        historyViewModel.syncSubmissions.observe(viewLifecycleOwner) { syncData(it) }

        // The filter is built before the first getHistory, and query is still null then, so the
        // first page is unfiltered.
        setupFilter()
        setUpEmptyState()
        getHistory()

        binding.refreshPage.setColorSchemeResources(R.color.blue)
        // The swipe spinner is stopped at once and the progress bar is shown in its place, which
        // also sets isLoading and disables further pulls until loading ends.
        binding.refreshPage.setOnRefreshListener {
            setAnimationRefreshPage()
            reloadHistory()
        }

        eventHistoryData()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.buttonSyncSubmission -> {
                oneTimeWorker()
            }
        }
    }

    private fun setupFilter() {
        filter.apply {
            clear()
            // Each TaskBaseStatus becomes an unselected Filter with its localized label and its
            // lowercased constant name as the value, for example a constant FOO gives the value
            // "foo".
            addAll(
                TaskBaseStatus.values().map {
                    Filter(
                        false,
                        getString(it.nameRes),
                        it.name.lowercase(Locale.getDefault())
                    )
                }
            )
        }

        // The whole list from the dialog replaces filter, but only the first selected entry
        // becomes the query; choosing the same status again skips the reload, and clearing every
        // selection sets query to null and reloads.
        dialogFilter = FilterDialog(requireActivity(), imageCallback = {
            filter = it
            val name = filter.firstOrNull { i -> i.isSelected }?.value

            if (query != name) {
                query = name
                reloadHistory()
            }
        })
    }

    override fun onBottomOffListMessage() {
        if (!isLastData && !isLoading) {
            getHistory()
        }
    }

    private fun reloadHistory() {
        // Paging state is reset and the view model's history is cleared before the fetch, so the
        // list restarts from its first page.
        isLastData = false
        historyViewModel.clearHistory()
        getHistory()
    }

    private fun getHistory() {
        // Only the type "task" is requested here. In offline mode the local queue is also
        // streamed, and its emissions arrive in syncData.
        historyViewModel.getSubmissions("task", query, isOffline)

        if (sharedPreferences.isOfflineMode()) {
            historyViewModel.streamSyncSubmission("task")
        }
    }

    private fun oneTimeWorker() {
        val request = OneTimeWorkRequest
            .Builder(PostSubmissionsWorker::class.java)
            .build()

        // The request has no unique name, so each tap enqueues a separate upload request.
        WorkManager.getInstance(requireContext()).enqueue(request)
    }

    private fun loader(loaderState: LoaderState) {
        // Only OnLoading changes the UI; any other loader state is ignored.
        if (loaderState is LoaderState.OnLoading) {
            setProgressBar(loaderState.isLoading)
        }
    }

    private fun submissionDetailResponse(resultState: ResultState<SubmissionDetail?>) {
        when (resultState) {
            is ResultState.Success -> resultState.data?.let { showDialogDetail(it) }
            is ResultState.Error -> handleError(resultState)
        }
    }

    private fun submissionsResponse(result: ResultState<BaseResponse<Submission>>) {
        when (result) {
            is ResultState.Success -> {
                result.data?.let { showSubmissions(it) }
            }
            is ResultState.Error -> {
                handleError(result)
            }
        }
    }

    private fun syncData(list: List<PostSubmission>) {
        // Becomes true as soon as one item is not in the Syncing state; if both items in a
        // two-item list are Syncing, the sync button stays hidden.
        val isOnline = list.any { it.status != SyncStatus.Syncing }
        // Only the sizes are compared; if one queued item is swapped for another and the count
        // stays the same, no reload happens. The first emission with 3 items against the initial
        // empty list does trigger a reload.
        val isDataChange = localSubmissions.size != list.size

        if (isDataChange) reloadHistory()

        localSubmissions = list
        binding.buttonSyncSubmission.setVisible(isOnline && list.isNotEmpty())

        submissionListAdapter.setUnSyncSubmissions(list)
        showRecyclerData()
    }

    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        // Code 3 fetches again without reset, keeping isLastData and the view model's history as
        // they are.
        if (requestCode == 3) {
            getHistory()
        }
    }

    private fun showSubmissions(response: BaseResponse<Submission>) {
        lastUpdate = response.meta.update_at
        setLastUpdate(lastUpdate)

        // The unfiltered server data is kept for the emptiness check; the local variable below
        // shadows this field with the filtered list.
        submissions = response.data

        showRecyclerData()

        // Drops every server item whose id matches a local entry's agentSubmissionId, so an item
        // that is queued locally is not also handed to the adapter as a server submission.
        val submissions =
            response.data.filter { f -> !localSubmissions.any { a -> a.agentSubmissionId == f.id } }

        submissionListAdapter.setSubmissions(submissions)
        // With a total of 25, a response of 20 items lets paging continue and one of 25 stops it;
        // an empty response with a total of 0 also counts as the last data.
        isLastData = response.data.size >= response.meta.total
    }

    private fun showDialogDetail(submission: SubmissionDetail) {
        hideLoadingDialog()
        dialog.show(true, submission)
    }

    /**
     * Adapter items arrive as Any. A server Submission loads its detail remotely behind a loading
     * dialog, a PostSubmission opens from local data, and any other type is ignored.
     */
    private fun onItemClicked(submission: Any) {
        when (submission) {
            is Submission -> {
                showLoadingDialog()
                historyViewModel.getSubmissionDetail(submission.id)
            }
            is PostSubmission -> {
                dialog.showOfflineDetail(submission)
            }
        }
    }

    private fun setUpEmptyState() {
        binding.emptyState.apply {
            textEmptyTitle.text = getString(
                R.string.empty_state_title,
                "Riwayat"
            )
            textEmptyDesc.text = getString(R.string.fragment_history_empty_desc)
        }
    }

    private fun showRecyclerData() {
        val isNonEmpty = localSubmissions.isNotEmpty() || submissions.isNotEmpty()
        binding.recyclerViewTaskHistory.setVisible(isNonEmpty)
        binding.emptyState.root.setVisible(!isNonEmpty)
    }

    private fun setAnimationRefreshPage() {
        binding.refreshPage.isRefreshing = false
        setProgressBar(true)
    }

    /**
     * The same flag gates paging in onBottomOffListMessage, and pull-to-refresh is disabled while
     * it is set.
     */
    private fun setProgressBar(isLoading: Boolean) {
        this.isLoading = isLoading

        binding.apply {
            progressBar.setVisible(isLoading)
            refreshPage.isEnabled = !isLoading
        }
    }

    /**
     * Called from outside the fragment; dialogFilter is lateinit, so calling this before setup
     * throws UninitializedPropertyAccessException.
     */
    fun showFilterDialog() {
        dialogFilter.show(filter)
    }

    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdate)
    }

    private fun setLastUpdate(lastUpdate: Long?) {
        (parentFragment as? HistoryFragment)?.setLastUpdate(lastUpdate, this)
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)

        // The UI work is posted to the main thread. When activity is null, nothing runs, not even
        // the isOffline update. The try block records an IllegalStateException thrown by the
        // binding access instead of crashing.
        activity?.runOnUiThread {
            isOffline = !isAvailable
            try {
                if (isVisible && isAdded) {
                    binding.buttonSyncSubmission.isEnabled = isAvailable
                }
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            this.submissionListAdapter.setConnectionStatus(isAvailable)
        }
    }

    override fun navigateToSubmission(
        projectId: Int,
        submissionId: Int,
        isQuestionSection: Boolean
    ) {
        // The section-based flow and the single-page flow each open their own activity, and a
        // RESULT_OK from either one reloads the list from its first page.
        if (isQuestionSection) {
            startActivity(
                TaskSubmissionSectionActivity.generateIntent(
                    requireContext(),
                    projectId = projectId,
                    submissionId = submissionId
                )
            ) {
                if (it.resultCode == Activity.RESULT_OK) {
                    reloadHistory()
                }
            }
        } else {
            startActivity(
                JobTaskSubmissionActivity.generateIntent(
                    requireContext(),
                    projectId = projectId,
                    submissionId = submissionId
                )
            ) {
                if (it.resultCode == Activity.RESULT_OK) {
                    reloadHistory()
                }
            }
        }
    }

    private fun eventHistoryData() {
        // Runs once per setup, with properties built from the current account.
        trackingManager.record(
            "Riwayat Page - Data Loaded",
            TrackingCons.generateProperty(
                historyViewModel.getAccount()
            )
        )
    }

    override fun onMiddleOffListMessage() {
        // Do nothing
    }

    override fun onTopOffListMessage() {
        // Do nothing
    }

    companion object {
        /**
         * The itemId is stored under the same "itemId" key that onCreate reads; passing null means
         * no detail is opened at start.
         */
        fun newInstance(itemId: String?): TaskHistoryFragment {
            val fragment = TaskHistoryFragment()
            val args = Bundle().apply {
                putString("itemId", itemId)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
