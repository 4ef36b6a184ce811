/*
 * Immutable state for the task-report history page, combining pagination progress, loaded report
 * and summary data, and the active filter. Two computed getters derive toolbar loading and
 * status-filter presence from the stored fields.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.core.base.isLoading
import com.brirotec.app.core.base.orIdle

data class HistoryTaskReportState(
    val paginationTaskReportState: PaginationState? = null,
    val paginationTaskReportSummaryState: PaginationState? = null,
    val isAgentHaveSubmission: Boolean = false,
    val isLoadingGeneral: Boolean = false,
    val taskReports: List<TaskReportItem> = emptyList(),
    val taskReportSummaries: List<TaskReportSummaryItem> = emptyList(),
    val totalTaskReportSummary: Int = 0,
    val filter: HistoryTaskReportFilter = HistoryTaskReportFilter()
) {
    /**
     * True if the general flag is set or either pagination state reports loading; each nullable
     * pagination state passes through orIdle before isLoading is read.
     */
    val isLoadingToolbar: Boolean
        get() = isLoadingGeneral || paginationTaskReportSummaryState.orIdle().isLoading || paginationTaskReportState.orIdle().isLoading

    /**
     * True only for a non-null, non-empty status: null yields null == false, which is false, and
     * an empty status yields true == false, also false.
     */
    val isFilterStatusApplied: Boolean
        get() = filter.status?.isEmpty() == false
}
