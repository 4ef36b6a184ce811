/*
 * Feeds task report pages from a flow into the Orbit state of the list screen. The collector
 * merges each page into the state and updates the view model's loadedAllPage flag. The catch
 * handler routes flow errors into the view model's failure path, passing the refresh flag it was
 * built with.
 */
package com.brirotec.app.presentation.page.task_report.list

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.domain.model.TaskReports
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Appends a loaded page to the list held before the load (none on a refresh) and tells the view
 * model when the list has reached the total the server reports, which stops further paging.
 */
internal class DailyTaskCollector(
    private val syntax: SimpleSyntax<TaskReportListState, TaskReportListEffect>,
    private val viewModel: TaskReportListViewModel,
    private val oldTaskList: List<com.brirotec.app.domain.model.TaskReport>?
) : FlowCollector<TaskReports> {

    /**
     * reduce must run before the size check, because the check reads the merged list back from
     * syntax.state. For example, with 20 old tasks, a page of 10 and a total of 30, the list
     * becomes 30 long and loadedAllPage turns true.
     */
    override suspend fun emit(value: TaskReports) {
        // Idle(true) marks an empty result when the server reports zero tasks.
        syntax.reduce {
            state.copy(
                loadingState = PaginationState.Idle(value.total == 0),
                taskList = (oldTaskList ?: emptyList()) + value.tasks
            )
        }
        viewModel.loadedAllPage = (syntax.state.taskList ?: emptyList()).size >= value.total
    }
}

/**
 * Errors emitted by the task report flow go to the view model's failure handling.
 */
internal class DailyTaskCatchHandler(
    private val viewModel: TaskReportListViewModel,
    private val syntax: SimpleSyntax<TaskReportListState, TaskReportListEffect>,
    private val refresh: Boolean
) {
    suspend fun invoke(collector: FlowCollector<TaskReports>, throwable: Throwable) {
        // handleFailure is an extension declared inside the view model, so with(viewModel) is what
        // brings it into scope for this syntax.
        with(viewModel) { syntax.handleFailure(refresh, throwable) }
    }
}
