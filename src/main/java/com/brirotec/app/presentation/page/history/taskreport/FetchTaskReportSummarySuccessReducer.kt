/*
 * Reducer applied when a page of task report summaries arrives: it stores the server's total, sets
 * summary pagination back to Idle, and appends the mapped page after the summaries passed in.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.task_report.TaskReportSummaryResponse
import com.brirotec.app.presentation.page.history.taskreport.TaskReportSummaryItem.Companion.toTaskReportSummaryItem
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FetchTaskReportSummarySuccessReducer(
    private val pagination: BaseResponseData<TaskReportSummaryResponse>,
    private val currentList: List<TaskReportSummaryItem>
) : (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    override fun invoke(reducer: SimpleContext<HistoryTaskReportState>): HistoryTaskReportState =
        reducer.state.copy(
            totalTaskReportSummary = pagination.total,
            paginationTaskReportSummaryState = PaginationState.Idle(pagination.total == 0),
            taskReportSummaries = currentList + pagination.data.map {
                it.toTaskReportSummaryItem()
            }
        )
}
