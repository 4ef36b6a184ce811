/*
 * Orbit MVI view model behind a project list: getProjects reduces state, asks jobUseCase for
 * projects, and observes the returned LiveData on the main thread, keeping one remover so that
 * only the newest observer stays attached. A failure there reduces state and posts
 * ErrorFetchProject. The other methods each launch one use-case call in viewModelScope for
 * training, project detail, shifts, questions, assignments, assignment history or submission
 * detail. getProjectsAndDraft submits the drafts intent before the projects intent, and onCleared
 * detaches the projects observer.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.presentation.page.job.JobUseCase
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ProjectListViewModel(internal val jobUseCase: JobUseCase) : ViewModel(),
    ContainerHost<ProjectListState, ProjectListEffect> {

    /**
     * Starts from a default ProjectListState; reduce and postSideEffect in the intents below act
     * on this container.
     */
    override val container = container<ProjectListState, ProjectListEffect>(ProjectListState())
    /**
     * getJobBatch skips any project already in this list, judged by Project equality through
     * contains.
     */
    internal val projectData = arrayListOf<Project>()
    /**
     * Holds the remover for the current projects observer; it is null when no observer is
     * attached.
     */
    private var removeProjectsObserver: (() -> Unit)? = null

    fun getProjects(isOfflineState: Boolean) = intent {
        reduce(ProjectListViewModelGetProjectsClosure1x1)

        try {
            // The first argument is the number of projects already in state, or 0 when the state
            // has no project data.
            val projects = jobUseCase.getProjects(
                this.state.projects?.data?.size ?: 0,
                1,
            )
            // LiveData takes observers on the main thread only; the intent runs off it.
            withContext(Dispatchers.Main) {
                // Detaches the previous observer first, so repeated calls do not stack observers
                // on older LiveData results.
                removeProjectsObserver?.invoke()
                val observer = Observer(
                    ProjectListViewModelGetProjectsClosure1x2(this@ProjectListViewModel, isOfflineState, this@intent)
                )
                // observeForever is not tied to a lifecycle, so the observer stays until the
                // stored remover runs.
                projects.observeForever(observer)
                removeProjectsObserver = { projects.removeObserver(observer) }
            }
        } catch (e: Throwable) {
            // Catches failures from both the use-case call and the observer setup.
            reduce(ProjectListViewModelGetProjectsClosure1x3)
            postSideEffect(ProjectListEffect.ErrorFetchProject(e))
        }
    }

    /**
     * In offline mode, outside the offline state, fetches training and detail
     * only for projects that are not stored yet.
     */
    internal fun getJobBatch(projects: List<Project>, isOfflineState: Boolean) {
        // The method does nothing unless offline mode is on and the caller is not in the offline
        // state.
        if (this.jobUseCase.isOfflineMode() && !isOfflineState) {
            projects.filter { !projectData.contains(it) }
                .forEach { project ->
                    getTraining(project)
                    // Each unstored project starts two independent coroutines, so training and
                    // detail may finish in either order.
                    getProjectDetail(project)
                }
        }
    }

    private fun getTraining(project: Project) {
        viewModelScope.launch {
            jobUseCase.getTraining(projectId = project.id)
        }
    }

    private fun getProjectDetail(project: Project) {
        viewModelScope.launch {
            jobUseCase
                .getProject(projectId = project.id)
                .observeForever(Observer(ProjectListViewModelGetProjectDetailClosure1x1(this@ProjectListViewModel)))
        }
    }

    internal fun getShift(projectId: Int) {
        // ISO-8601 week: weeks start on Monday, first week has at least 4 days
        val calendar = Calendar.getInstance()
        // With Monday as first day and 4 minimal days, a year starting on Thursday counts that
        // week as week 1. A year starting on Friday leaves those days in the previous year's last
        // week.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.minimalDaysInFirstWeek = 4
        val isoWeek = calendar.get(Calendar.WEEK_OF_YEAR)

        viewModelScope.launch {
            jobUseCase.getListOfShift(projectId = projectId, weekIso = isoWeek)
        }
    }

    internal fun getQuestion(projectId: Int) {
        viewModelScope.launch {
            jobUseCase.getQuestions(jobId = projectId)
        }
    }

    internal fun getAssignments(projectId: Int, isWithLead: Boolean) {
        // With a lead, four status names are passed; without one, two.
        val states = if (isWithLead) listOf(
            "undone",
            "rejected",
            "pending",
            "approved",
        ) else listOf(
            "not_achieved",
            "achieved",
        )

        viewModelScope.launch(block = ProjectListViewModelGetAssignmentsClosure(states, this, projectId))
    }

    internal fun isHaveFilledData(assignmentData: AssignmentData): Boolean {
        // Null counts count as 0. For example, approved null, pending 0 and rejected 2 gives true.
        return (assignmentData.number_of_approved_submission ?: 0) > 0
                || (assignmentData.number_of_pending_submission ?: 0) > 0
                || (assignmentData.number_of_rejected_submission ?: 0) > 0
    }

    internal fun getAssignmentHistory(assignmentId: Int?) {
        // Each TaskBaseStatus value gets its own coroutine and observer. The status name is
        // lowercased with the device default locale.
        TaskBaseStatus.values().forEach { status ->
            val _status = status.name.lowercase(Locale.getDefault())
            viewModelScope.launch {
                jobUseCase
                    .getAssignmentHistory(
                        category = "task",
                        assignmentTitleId = assignmentId,
                        status = _status,
                        skip = 0,
                        schemaVersion = null,
                    )
                    .observeForever(
                        Observer(ProjectListViewModelGetAssignmentHistoryClosure1x1x1(this@ProjectListViewModel))
                    )
            }
        }
    }

    internal fun getSubmissionDetail(submissionId: Int) {
        viewModelScope.launch {
            jobUseCase.getSubmissionDetail(submissionId)
        }
    }

    override fun onCleared() {
        // Detaches the projects observer so it does not outlive the view model.
        removeProjectsObserver?.invoke()
        removeProjectsObserver = null
        super.onCleared()
    }

    fun getProjectsAndDraft(offline: Boolean) {
        viewModelScope.launch {
            // Both calls only submit Orbit intents, and the drafts intent is submitted first.
            getDrafts()
            getProjects(offline)
        }
    }

    private fun getDrafts() = intent {
        reduce(ProjectListViewModelGetDraftsClosure1x1)

        val result = kotlin.runCatching {
            // A missing account id falls back to -1.
            val accountId: Int = this@ProjectListViewModel.jobUseCase.getAccountId() ?: -1
            this@ProjectListViewModel.jobUseCase
                .getMapProjectDraft(agentId = accountId)

        }

        // Any exception from the account lookup or the draft fetch posts ErrorFetchDraft, and
        // state then keeps the first reduce.
        if (result.exceptionOrNull() != null)
            postSideEffect(ProjectListEffect.ErrorFetchDraft)

        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked.
            val data = result.getOrThrow()
            reduce(ProjectListViewModelGetDraftsClosure1x4x1(data))
        }
    }
}
