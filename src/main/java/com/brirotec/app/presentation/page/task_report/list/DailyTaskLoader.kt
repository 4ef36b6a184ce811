/*
 * Loads one page of task report assignments into the list state, either starting over on refresh
 * or appending after the tasks already shown. The saved draft count is set first. The page's flow
 * then goes to DailyTaskCollector, errors raised inside that flow go to DailyTaskCatchHandler, and
 * failures in obtaining the flow go to the view model's handleFailure.
 */
package com.brirotec.app.presentation.page.task_report.list

import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class DailyTaskLoader(
    private val refresh: Boolean,
    private val viewModel: TaskReportListViewModel
) {

    suspend operator fun invoke(
        syntax: SimpleSyntax<TaskReportListState, TaskReportListEffect>,
    ) {
        // If not refresh, keep existing taskList for append scrolling
        val oldTaskList = if (refresh) null else syntax.state.taskList ?: emptyList()

        // A refresh reads the saved draft total and reduces with TotalDraftReducer; appending
        // applies ResetDraftReducer instead.
        if (refresh) {
            val countDraft = viewModel.taskReportUseCase.getTotalDraftSaved()
            syntax.reduce(TotalDraftReducer(countDraft))
        } else {
            syntax.reduce(ResetDraftReducer)
        }

        // runCatching only guards creating the flow; exceptions thrown while it is collected reach
        // the catch operator below.
        runCatching {
            // Paging is offset based: with 40 tasks loaded, the request asks for 20 more from
            // offset 40; on refresh oldTaskList is null, so skip is 0. A missing branch defaults
            // to 0.
            viewModel.taskReportUseCase.getTaskReportAssignmentList(
                branchId = syntax.state.branchId ?: 0,
                date = syntax.state.dateQuery ?: "",
                limit = 20,
                skip = oldTaskList?.size ?: 0,
                shiftId = syntax.state.shiftId
            )
        }.onSuccess { taskReports ->
            taskReports.catch {  e ->
                DailyTaskCatchHandler(viewModel, syntax, refresh).invoke(this, e)
            }.collect(DailyTaskCollector(syntax, viewModel, oldTaskList))
        }.onFailure {
            // The refresh flag is passed on so the failure handling can tell a reload from an
            // append.
            with(viewModel) { syntax.handleFailure(refresh, it) }
        }
    }
}
