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
    private val taskReportUseCase: TaskReportUseCase,
): ViewModel(), BasePagination, ContainerHost<TaskReportListState, TaskReportListEffect> {

    override val container = container<TaskReportListState, TaskReportListEffect>(
        TaskReportListState()
    )

    fun openFilterActivity() = intent {
        postSideEffect(TaskReportListEffect.OpenFilterActivity)
    }

    fun setFilter(
        dateQuery: String,
        shiftId: Int,
        branchId: Int,
        datePreview: String,
        locName: String,
        shiftName: String
    ) = intent {
        // The draft count is fetched before the reduce so the new filter and its count appear in a
        // single state update.
        val totalDraft = taskReportUseCase.getTotalDraftSaved()
        reduce {
            state.copy(
                filter = TaskReportListState.Filter(
                    shiftId = shiftId,
                    tokenFilter = dateQuery,
                    branchId = branchId
                ),
                totalDraft = totalDraft,
                branchName = locName,
                shiftName = shiftName,
                dateName = datePreview,
                taskList = null,
                loadingState = PaginationState.Idle(true)
            )
        }
    }

    fun getDailyTask(refresh: Boolean = false) = intent {
        // A refresh clears the list and reloads the draft count; otherwise the next page is appended
        if (refresh) {
            val totalDraft = taskReportUseCase.getTotalDraftSaved()
            reduce {
                state.copy(loadingState = PaginationState.Loading, taskList = null, totalDraft = totalDraft)
            }
        } else {
            reduce {
                state.copy(loadingState = PaginationState.Loading)
            }
        }
        // Read after the reduce above, so on refresh this is null and the page replaces the list
        // instead of being appended to it.
        val currentList = state.taskList
        val filter = state.filter
        taskReportUseCase.getDailyTask(
            shiftId = filter.shiftId,
            branchId = filter.branchId,
            tokenFilter = filter.tokenFilter,
        ).catch { e ->
            handleFailure(refresh, e)
        }.collect { reports ->
            reduce {
                // Idle(true) marks an empty result when the server reports zero tasks; the new
                // page is appended to the list captured before the request.
                state.copy(
                    loadingState = PaginationState.Idle(reports.total == 0),
                    taskList = (currentList ?: emptyList()) + reports.tasks
                )
            }

            // Set only after a page arrives, so loadNextPage stops once the accumulated list
            // reaches the total the server reports; e.g. 20 tasks loaded of a total of 20 blocks
            // further loads.
            loadedAllPage = (state.taskList ?: emptyList()).size >= reports.total
        }
    }

    fun navigateTaskReportSubmission(
        taskReport: TaskReport
    ) = intent {
        postSideEffect(
            TaskReportListEffect.OpenJobDetail(
                taskId = taskReport.checklistFormId,
                title = taskReport.title,
                desc = taskReport.description,
                date = taskReport.date,
                scheduleClockIn = taskReport.scheduleClockIn,
                scheduleClockOut = taskReport.scheduleClockOut,
                index = taskReport.index,
                branchId = state.filter.branchId,
                tokenFilter = state.filter.tokenFilter,
            )
        )
    }

    fun navigateStockReportSubmission(
        taskReport: TaskReport
    ) = intent {
        postSideEffect(
            TaskReportListEffect.OpenStocktakeSubmission(
                title = taskReport.title,
                desc = taskReport.description,
                stocktakeId = taskReport.stocktakeId,
                index = taskReport.index,
                addRestock = !taskReport.isRestock,
                scheduleClockIn = taskReport.scheduleClockIn,
                branchId = state.filter.branchId
            )
        )
    }

    fun navigateSalesReportSubmission(
        taskReport: TaskReport
    ) = intent {
        postSideEffect(
            TaskReportListEffect.OpenSalesReportSubmission(
                stocktakeId = taskReport.stocktakeId,
                title = taskReport.title,
                desc = taskReport.description,
                date = taskReport.date,
                branchId = state.filter.branchId,
                index = taskReport.index,
                scheduleStart = taskReport.scheduleClockIn
            )
        )
    }

    private suspend fun SimpleSyntax<TaskReportListState, TaskReportListEffect>.handleFailure(
        refresh: Boolean,
        it: Throwable
    ) {
        // Only a refresh posts an error effect; a failed next-page load shows only through the
        // Failure state, which retry() then acts on.
        if (refresh) {
            postSideEffect(TaskReportListEffect.Error(it))
        }

        reduce {
            state.copy(loadingState = PaginationState.Failure(it))
        }
    }

    private var loadedAllPage = false

    /**
     * Loading and Failure both block paging, so scrolling cannot start a second request while one
     * is running or after one has failed.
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
     * Always reloads from an empty list, whatever the current loading state.
     */
    override fun refresh() {
        getDailyTask(true)
    }
}
