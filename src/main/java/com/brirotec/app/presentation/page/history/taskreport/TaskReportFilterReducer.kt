/*
 * Reducer that records the chosen date range, status list and name as the screen filter and
 * switches task report pagination to Loading in one state copy.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import java.util.Date

internal class TaskReportFilterReducer(
    private val safeStartDate: Date,
    private val safeEndDate: Date,
    private val status: List<TaskReportHistoryStatus>?,
    private val name: String?
) : (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    /**
     * Each of these four fields is overwritten, so a null status or name clears any earlier value;
     * other filter fields are kept by copy.
     */
    override fun invoke(context: SimpleContext<HistoryTaskReportState>): HistoryTaskReportState =
        context.state.copy(
            paginationTaskReportState = PaginationState.Loading,
            filter = context.state.filter.copy(
                startDate = safeStartDate,
                endDate = safeEndDate,
                status = status,
                name = name
            )
        )
}
