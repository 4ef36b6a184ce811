/*
 * Handles the same paging steps for the task report summary, driven by its own pagination state.
 * It shares the filter with the task report list. Its requests pass status but not the name
 * filter, and its refresh flag is named isRefresh.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.BasePagination
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.core.base.orIdle

class PaginateTaskReportSummary(private val viewModel: HistoryTaskReportViewModel) :
    BasePagination {
    /**
     * Read only by loadNextPage and not set here. Once true, further summary pages stop until it
     * is reset from outside.
     */
    var loadedAllPage: Boolean = false

    private val paginationState: PaginationState
        get() = viewModel.container.stateFlow.value.paginationTaskReportSummaryState.orIdle()

    /**
     * Allows a next page only when the summary state is idle, so a pending or failed summary load
     * blocks another.
     */
    private val shouldLoadNextPage: Boolean
        get() = paginationState is PaginationState.Idle && !loadedAllPage

    private val shouldRetry: Boolean
        get() = paginationState is PaginationState.Failure

    private val filter: HistoryTaskReportFilter
        get() = viewModel.container.stateFlow.value.filter

    /**
     * If either date is null nothing is fetched.
     */
    override fun loadNextPage() {
        if (shouldLoadNextPage && filter.endDate != null && filter.startDate != null) {
            viewModel.fetchTaskReportSummary(
                startDate = filter.startDate!!,
                endDate = filter.endDate!!,
                status = filter.status
            )
        }
    }

    /**
     * Ignores the pagination state and loadedAllPage, and passes isRefresh = true.
     */
    override fun refresh() {
        if (filter.endDate != null && filter.startDate != null) {
            viewModel.fetchTaskReportSummary(
                isRefresh = true,
                startDate = filter.startDate!!,
                endDate = filter.endDate!!,
                status = filter.status
            )
        }
    }

    /**
     * Runs only after a summary failure and repeats the loadNextPage request.
     */
    override fun retry() {
        if (shouldRetry && filter.endDate != null && filter.startDate != null) {
            viewModel.fetchTaskReportSummary(
                startDate = filter.startDate!!,
                endDate = filter.endDate!!,
                status = filter.status
            )
        }
    }
}
