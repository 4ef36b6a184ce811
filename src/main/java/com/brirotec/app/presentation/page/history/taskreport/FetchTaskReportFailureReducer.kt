/*
 * Reducer for a failed task report list fetch: it copies the state, setting only the list's
 * pagination state to Failure with the thrown error.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FetchTaskReportFailureReducer(
    private val throwable: Throwable
) : (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    override fun invoke(reducer: SimpleContext<HistoryTaskReportState>): HistoryTaskReportState =
        reducer.state.copy(
            paginationTaskReportState = PaginationState.Failure(throwable)
        )
}
