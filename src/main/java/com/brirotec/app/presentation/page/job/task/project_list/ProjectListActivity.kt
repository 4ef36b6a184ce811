/*
 * Shows a paginated list of projects, each merged with its draft count, plus assignment totals,
 * and opens the matching detail screen when a project is tapped. The view model's state stream
 * drives handleState, which sets the loading flags, works out whether the last page has been
 * reached, and renders either the list or the empty state. Errors arrive separately as side
 * effects. Pull-to-refresh, the scroll listener and a non-OK return from task submission all call
 * back into the view model, passing the offline flag kept current by network callbacks.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.view.handleScrollChanged
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityProjectListBinding
import com.brirotec.app.presentation.page.job.JobListAdapter
import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailActivity
import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailActivity
import com.brirotec.app.presentation.page.job.time.shift_detail.JobTimeShiftDetailActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class ProjectListActivity : BaseActivity() {

    private val viewBinding by lazy {
        ActivityProjectListBinding.inflate(layoutInflater)
    }
    internal val viewModel: ProjectListViewModel by viewModel()

    private val jobListAdapter = JobListAdapter {
        onJobClicked(it)
    }

    /**
     * Lets handleEmptyProjects skip showing the empty view for the first state that has no
     * projects.
     */
    private var isFirstTime = true
    private var isLastData = false
    internal var isLoading = false
    private var isOffline = false
    /**
     * Paging cursor shared with the scroll handler, which writes page and previousTotal back
     * through its onNext and onStart callbacks.
     */
    internal var page = 1
    internal var previousTotal = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setupToolbar()
        setupView()

        viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)
        getProjectsAndDraft()
    }

    private fun setupView() {
        viewBinding.apply {
            recyclerViewJobList.layoutManager = LinearLayoutManager(this@ProjectListActivity)
            recyclerViewJobList.adapter = jobListAdapter

            // The swipe spinner is hidden at once, because loading is shown by progressCircular
            // and the toolbar bar from state instead.
            progress.setOnRefreshListener {
                progress.isRefreshing = false
                getProjectsAndDraft()
            }

            // Runs on every scroll change and reads the flags afresh each time, so
            // handleScrollChanged sees the latest isLoading and isLastData. onNext stores the new
            // page before asking the view model for more projects.
            nestedScroll.viewTreeObserver.addOnScrollChangedListener {
                handleScrollChanged(nestedScroll,
                    recyclerView = viewBinding.recyclerViewJobList,
                    currentPage = page,
                    previousTotal = previousTotal,
                    isLoadingState = isLoading,
                    isLastPage = isLastData,
                    onStart = { previousTotal = it },
                    onLoad = { isLoading = it },
                    onNext = {
                        page = it
                        viewModel.getProjects(isOffline)
                    }
                )
            }
        }

    }

    private fun onJobClicked(project: Project) {
        // A category that is neither time nor task makes the tap do nothing.
        if (project.category.contentEquals("time"))
            navigateToTimeSubmission(project)
        else if (project.category.contentEquals("task"))
            navigateToTaskSubmission(project)
    }

    private fun navigateToTimeSubmission(project: Project) {
        // has_shift is nullable, so only an explicit true opens the shift screen; null or false
        // opens the plain time screen.
        val intent = if (project.has_shift == true)
            JobTimeShiftDetailActivity.generateIntent(this@ProjectListActivity, project)
        else JobTimeDetailActivity.generateIntent(this@ProjectListActivity, project)

        startActivity(intent)
    }

    private fun navigateToTaskSubmission(project: Project) {
        val intent = JobTaskDetailActivity.generateIntent(this@ProjectListActivity, project)
        // If the task screen returns RESULT_OK, that result is passed on to this screen's caller
        // and this screen closes. Any other result reloads projects and drafts.
        startActivity(
            intent = intent
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                getProjectsAndDraft()

            }
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // The flag is set on the UI thread, where the refresh and scroll handlers that read it
        // also run.
        runOnUiThread {
            isOffline = !isAvailable
        }
    }

    private fun getProjectsAndDraft() {
        viewModel.getProjectsAndDraft(isOffline)
    }

    private fun handleState(state: ProjectListState) {
        isLoading = state.isLoadingGeneral
        viewBinding.progressCircular.isVisible = isLoading
        viewBinding.layToolbar.progressBar.isVisible = state.isLoadingGeneral

        val totalSize = state.projects?.data.orEmpty().size
        val totalData = state.projects?.meta?.total ?: 0
        // Example: 20 loaded of a total of 45 gives false, so paging continues. With no projects
        // both values are 0, so isLastData becomes true and paging stops.
        isLastData = totalSize >= totalData

        state.projects?.let {
            // Draft counts are merged into the list before it goes to the adapter. The summary
            // comes from the same response.
            handleProjectListSuccess(it.data.combineWithDraft(state.mapProjectDraft))
            handleProjectSummary(
                totalAssignmentTarget = it.totalAssignmentTarget,
                totalFinishedAssignment = it.totalFinishedAssignment,
                totalUnfinishedAssignment = it.totalUnfinishedAssignment
            )
        } ?: run {
            handleEmptyProjects()
        }
    }

    /**
     * Copies only the projects whose id is a key in the draft map, setting totalDraft to the
     * mapped count. All other projects are returned unchanged.
     */
    private fun List<Project>.combineWithDraft(mapProjectDraft: Map<Int, Int>): List<Project> {
        return this.map {
            if (mapProjectDraft.containsKey(it.id)) {
                it.copy(
                    totalDraft = mapProjectDraft.getOrDefault(it.id, 0)
                )
            } else it
        }
    }

    private fun handleEmptyProjects() {
        handleProjectSummary(
            totalAssignmentTarget = 0,
            totalFinishedAssignment = 0,
            totalUnfinishedAssignment = 0
        )

        // The empty list is only shown from the second empty state on
        if (!isFirstTime) handleProjectListSuccess(listOf())
        isFirstTime = false
    }

    private fun handleProjectSummary(
        totalAssignmentTarget: Int,
        totalFinishedAssignment: Int,
        totalUnfinishedAssignment: Int
    ) {
        viewBinding.apply {
            textTotalTarget.text =
                getString(R.string.text_task_with_value, totalAssignmentTarget)
            textUnfinishedAssignment.text =
                getString(R.string.text_task_with_value, totalUnfinishedAssignment)
            textFinishedAssignment.text =
                getString(R.string.text_task_with_value, totalFinishedAssignment)
        }
    }

    private fun handleProjectListSuccess(projectList: List<Project>) {
        // An empty list hides the recycler and shows the empty-state view instead.
        showRecyclerData(projectList.isNotEmpty())
        jobListAdapter.setProjects(projectList)
    }

    private fun showRecyclerData(isHaveData: Boolean) {
        viewBinding.recyclerViewJobList.setVisible(isHaveData)
        viewBinding.emptyState.root.setVisible(!isHaveData)
    }

    private fun handleEffect(effect: ProjectListEffect) {
        when (effect) {
            is ProjectListEffect.ErrorFetchProject -> {
                // Wraps the throwable in ResultState.Error so the shared handleError can process
                // it.
                handleError(
                    error = ResultState.Error(

                        exception = effect.throwable
                    )
                )
            }
            ProjectListEffect.ErrorFetchDraft -> {
                TODO()
            }
        }
    }

    private fun setupToolbar() {
        viewBinding.layToolbar.toolbar.apply {
            title = getString(R.string.text_task_dashboard)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Builds an intent with no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, ProjectListActivity::class.java)
        }
    }
}
