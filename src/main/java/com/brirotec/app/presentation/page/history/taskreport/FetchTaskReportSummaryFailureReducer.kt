/*
 * Reducer for a failed summary fetch: it copies the state, setting only the summary pagination
 * state to Failure with the error, so the list's pagination is untouched.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FetchTaskReportSummaryFailureReducer(
    private val throwable: Throwable
) : (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    override fun invoke(reducer: SimpleContext<HistoryTaskReportState>): HistoryTaskReportState =
        reducer.state.copy(
            paginationTaskReportSummaryState = PaginationState.Failure(throwable)
        )
}
