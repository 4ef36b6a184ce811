/*
 * Reducer that maps one page response to TaskReportItem entries, appends them to a caller-supplied
 * list and sets pagination back to Idle.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.task_report.TaskReportResponse
import com.brirotec.app.presentation.page.history.taskreport.TaskReportItem.Companion.toTaskReportItem
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportListReducer(
    private val taskReports: BaseResponseData<TaskReportResponse>,
    private val currentList: List<TaskReportItem>
) : (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    /**
     * The base list comes from currentList, not from state, so an empty currentList replaces the
     * stored items. isEmpty follows only the response total; 10 items plus a 10-item page gives
     * 20.
     */
    override fun invoke(context: SimpleContext<HistoryTaskReportState>): HistoryTaskReportState {
        return context.state.copy(
            paginationTaskReportState = PaginationState.Idle(isEmpty = taskReports.total == 0),
            taskReports = currentList + taskReports.data.map {
                it.toTaskReportItem()
            }
        )
    }
}
