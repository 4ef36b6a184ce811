/*
 * Copies the list state with its loading state set to a failure carrying the error, keeping the
 * tasks already loaded visible.
 */
package com.brirotec.app.presentation.page.task_report.list

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FailureReducer(private val error: Throwable) : SimpleReducer<TaskReportListState> {
    override fun invoke(
        reduce: SimpleContext<TaskReportListState>,
    ): TaskReportListState = with(reduce.state) {
        copy(
            loadingState = PaginationState.Failure(error),
            taskList = taskList
        )
    }
}
