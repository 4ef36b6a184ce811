/*
 * Reducer applied when a summary fetch starts: in one copy it marks summary pagination as Loading
 * and writes the resolved start date, end date and status into the filter. Other filter fields are
 * kept, and a null status is stored as null.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.PaginationState
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FetchTaskReportSummaryLoadingReducer(
    private val safeStartDate: Date,
    private val safeEndDate: Date,
    private val status: List<TaskReportHistoryStatus>?
) : (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    override fun invoke(reducer: SimpleContext<HistoryTaskReportState>): HistoryTaskReportState =
        reducer.state.copy(
            paginationTaskReportSummaryState = PaginationState.Loading,
            filter = reducer.state.filter.copy(
                startDate = safeStartDate,
                endDate = safeEndDate,
                status = status
            )
        )
}
