/*
 * Shows a paged, pull-to-refresh list of submissions for one assignment, filtered by the category
 * and status given in the fragment arguments. Setup wires the adapter, the scroll listener and the
 * view model observers, then loads the first page. Reaching the list bottom requests more through
 * the view model unless the last page was reached or a load is running. Loader events keep
 * isLoading current, which gates both paging and refresh. Each successful response replaces the
 * adapter items and recomputes isLastData against the server total.
 */
package com.brirotec.app.presentation.page.assignment.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.RecyclerViewScrollListener
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.databinding.FragmentAssignmentHistoryBinding
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssignmentHistoryFragment : BaseFragment(R.layout.fragment_assignment_history),
    RecyclerViewScrollListener.Listener {

    private val viewModel: AssignmentHistoryViewModel by viewModel()

    /**
     * Filled from the arguments in onCreate; absent keys leave empty strings or null, which are
     * then sent as they are in every history request.
     */
    private var category: String = ""
    private var assignment: AssignmentData? = null
    private var status: String = ""

    private val binding by viewBinding(FragmentAssignmentHistoryBinding::bind)

    private lateinit var historyAdapter: AssignmentHistoryAdapter

    /**
     * True once the shown list size reaches the server total; only reloadHistory resets it, and
     * while it is true bottom scrolling requests nothing.
     */
    private var isLastData: Boolean = false
    /**
     * Mirrors the loader state through setProgressBar so a second page request cannot start while
     * one is still running.
     */
    private var isLoading: Boolean = false

    companion object {
        private const val ARG_CATEGORY = "category"
        private const val ARG_ASSIGNMENT = "assignment"
        private const val ARG_STATUS = "status"

        /**
         * Arguments go into a Bundle rather than fields so they survive fragment recreation;
         * onCreate reads them back under the same keys.
         */
        fun newInstance(category: String, assignment: AssignmentData, status: String): AssignmentHistoryFragment {
            val args = Bundle()
            args.putString(ARG_CATEGORY, category)
            args.putParcelable(ARG_ASSIGNMENT, assignment)
            args.putString(ARG_STATUS, status)

            val frag = AssignmentHistoryFragment()
            frag.arguments = args

            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            category = it.getString(ARG_CATEGORY, "")
            // May yield null, in which case requests carry a null id and schema version and
            // tapping an item does nothing.
            assignment = it.getParcelable(ARG_ASSIGNMENT)
            status = it.getString(ARG_STATUS, "")
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setup()
    }

    private fun setup() {

        setUpEmptyState()

        // tapping an item opens its submission
        historyAdapter = AssignmentHistoryAdapter(this::navigateToTaskSubmission)

        val layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerViewAssignmentHistory.apply {
            this.layoutManager = layoutManager
            // The listener calls back into this fragment's Listener methods; only the bottom
            // callback acts.
            this.addOnScrollListener(RecyclerViewScrollListener(layoutManager, this@AssignmentHistoryFragment))
            this.adapter = historyAdapter
        }

        // observers
        viewModel.submissions.observe(viewLifecycleOwner, { onDataResponse(it) })
        viewModel.loader.observe(viewLifecycleOwner, { this.loader(it) })

        reloadHistory()

        binding.refreshPage.setColorSchemeResources(R.color.blue)
        binding.refreshPage.setOnRefreshListener {
            // Swaps the swipe spinner for the progress bar, marking isLoading true before the
            // reload is sent.
            setAnimationRefreshPage()
            reloadHistory()
        }

    }

    override fun onBottomOffListMessage() {
        if (!isLastData && !isLoading) {
            getHistory()
        }
    }

    private fun reloadHistory() {
        // Cleared first so a reload can page again to the end; clearHistory runs before the
        // request so that request follows the cleared state.
        isLastData = false

        viewModel.clearHistory()

        getHistory()
    }

    private fun getHistory() {
        // No page offset is passed from here; the view model supplies any paging position.
        viewModel.getSubmissions(category, assignment?.id, status, assignment?.schemaVersion)
    }

    private fun loader(loaderState: LoaderState) {
        // Only OnLoading is handled; other loader states change nothing here.
        when (loaderState) {
            is LoaderState.OnLoading -> {
                this.setProgressBar(loaderState.isLoading)
            }
        }
    }

    private fun setAnimationRefreshPage() {
        binding.refreshPage.isRefreshing = false
        setProgressBar(true)
    }

    private fun setProgressBar(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.progressBar.setVisible(isLoading)
        // Refresh is disabled during a load so a pull cannot start an overlapping reload.
        binding.refreshPage.isEnabled = !isLoading
    }

    private fun onDataResponse(resultState: ResultState<BaseResponse<Submission>?>) {
        when (resultState) {
            is ResultState.Success -> { resultState.data?.let { this.showHistory(it) } }
            is ResultState.Error -> { handleError(resultState) }
        }
    }

    private fun showHistory(response: BaseResponse<Submission>) {
        val historyList = response.data

        if (historyList.all { it is Submission }) {
            showRecyclerData(historyList.isNotEmpty())
            // The adapter gets the response's whole list through setItem rather than an appended
            // page.
            historyAdapter.setItem(historyList.toMutableList())
        }

        // Example: 20 items with total 45 gives false and paging continues; 45 of 45 gives true.
        // An empty list with total 0 also gives true.
        isLastData = historyList.size >= response.meta.total
    }

    private fun showRecyclerData(isHaveData: Boolean) {
        binding.recyclerViewAssignmentHistory.setVisible(isHaveData)
        binding.emptyState.root.setVisible(!isHaveData)
    }

    private fun setUpEmptyState() {
        binding.emptyState.textEmptyTitle.text =
            getString(R.string.empty_state_title, "Riwayat")
        binding.emptyState.textEmptyDesc.text =
            getString(R.string.fragment_history_empty_desc)
    }

    private fun navigateToTaskSubmission(submission: Submission) {
        // Without a project id the tap does nothing.
        val projectId = assignment?.project_id?.toInt()

        if (projectId != null) {

            // Schema version 1 opens the section screen; any other value, null included, opens
            // JobTaskSubmissionActivity.
            val assignmentIsSchemaVersionOne = assignment?.schemaVersion == 1

            val intent = if (assignmentIsSchemaVersionOne) {
                TaskSubmissionSectionActivity.generateIntent(requireContext(), projectId, submission.id)
            } else {
                JobTaskSubmissionActivity.generateIntent(requireContext(), projectId, submission.id)
            }

            startActivity(intent)
        }
    }

    override fun onMiddleOffListMessage() { /* no-op */ }

    override fun onTopOffListMessage() { /* no-op */ }

}
