/*
 * Drives the task report list screen through an Orbit container holding TaskReportListState and
 * emitting TaskReportListEffect. Each public method launches an intent and hands the intent scope
 * to a separate action, reducer or loader object. The paging callbacks read the container's
 * current loadingState and loadedAllPage to decide whether to call getDailyTask. handleFailure
 * stores a Failure loading state, which is what lets retry reload later.
 */
package com.brirotec.app.presentation.page.task_report.list

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.base.BasePagination
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.page.job.TaskReportUseCase
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class TaskReportListViewModel(
    internal val taskReportUseCase: TaskReportUseCase,
): ViewModel(), BasePagination, ContainerHost<TaskReportListState, TaskReportListEffect> {

    override val container = container<TaskReportListState, TaskReportListEffect>(
        TaskReportListState()
    )

    fun openFilterActivity() = intent {
        OpenFilterActivityAction().invoke(this)
    }

    fun setFilter(
        dateQuery: String,
        shiftId: Int,
        branchId: Int,
        datePreview: String,
        locName: String,
        shiftName: String
    ) = intent {
        // The draft total is fetched first so the reducer receives it together with the chosen
        // filter values.
        val totalDraft = taskReportUseCase.getTotalDraftSaved()
        reduce(SetFilterReducer(shiftId, totalDraft, branchId, dateQuery, locName, shiftName, datePreview))
    }

    fun getDailyTask(refresh: Boolean = false) = intent {
        // Passes the view model itself, giving the loader access to its internal members.
        DailyTaskLoader(refresh, this@TaskReportListViewModel).invoke(this)
    }

    fun navigateTaskReportSubmission(
        taskReport: TaskReport
    ) = intent {
        NavigateTaskReportSubmissionAction(taskReport).invoke(this)
    }

    fun navigateStockReportSubmission(
        taskReport: TaskReport
    ) = intent {
        NavigateStockReportSubmissionAction(taskReport).invoke(this)
    }

    fun navigateSalesReportSubmission(
        taskReport: TaskReport
    ) = intent {
        NavigateSalesReportSubmissionAction(taskReport).invoke(this)
    }

    internal suspend fun SimpleSyntax<TaskReportListState, TaskReportListEffect>.handleFailure(
        refresh: Boolean,
        it: Throwable
    ) {
        // Only a refresh posts an Error effect; a failed next-page load shows up only as the
        // Failure loading state, which makes shouldRetry true.
        if (refresh) {
            postSideEffect(TaskReportListEffect.Error(it))
        }

        reduce {
            state.copy(loadingState = PaginationState.Failure(it))
        }
    }

    /**
     * Checked by shouldLoadNextPage; once true, loadNextPage does nothing, while refresh still
     * calls getDailyTask.
     */
    internal var loadedAllPage = false

    /**
     * Read from the current state at call time, so any state other than Idle, including Failure,
     * blocks a next-page request.
     */
    private val shouldLoadNextPage get() =
        container.stateFlow.value.loadingState is PaginationState.Idle && !loadedAllPage

    private val shouldRetry get() =
        container.stateFlow.value.loadingState is PaginationState.Failure

    override fun loadNextPage() {
        if (shouldLoadNextPage) getDailyTask(false)
    }

    override fun retry() {
        if (shouldRetry) getDailyTask(false)
    }

    /**
     * Skips both guards and always starts a load with refresh set to true.
     */
    override fun refresh() {
        getDailyTask(true)
    }
}
