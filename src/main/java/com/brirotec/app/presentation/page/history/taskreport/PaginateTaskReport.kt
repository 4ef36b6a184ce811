/*
 * Drives paged loading of the task report list by asking the view model to fetch, with no state of
 * its own beyond loadedAllPage. Each getter re-reads the view model's current state, so every call
 * sees the latest pagination state and filter. A fetch needs both filter dates to be set.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.base.BasePagination
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.core.base.orIdle

class PaginateTaskReport(private val viewModel: HistoryTaskReportViewModel) : BasePagination {
    /**
     * Read only by loadNextPage and never set here. Once true, further pages stop until something
     * outside this class resets it.
     */
    var loadedAllPage: Boolean = false

    private val paginationState: PaginationState
        get() = viewModel.container.stateFlow.value.paginationTaskReportState.orIdle()

    /**
     * Allows a next page only when idle, so a pending or failed load blocks another request.
     */
    private val shouldLoadNextPage: Boolean
        get() = paginationState is PaginationState.Idle && !loadedAllPage

    private val shouldRetry: Boolean
        get() = paginationState is PaginationState.Failure

    private val filter: HistoryTaskReportFilter
        get() = viewModel.container.stateFlow.value.filter

    /**
     * If either date is null the call quietly does nothing.
     */
    override fun loadNextPage() {
        if (shouldLoadNextPage && filter.endDate != null && filter.startDate != null) {
            viewModel.fetchTaskReport(
                startDate = filter.startDate!!,
                endDate = filter.endDate!!,
                status = filter.status,
                name = filter.name
            )
        }
    }

    /**
     * Skips the state and loadedAllPage checks and passes refresh = true, so it can run at any
     * time.
     */
    override fun refresh() {
        if (filter.endDate != null && filter.startDate != null) {
            viewModel.fetchTaskReport(
                refresh = true,
                startDate = filter.startDate!!,
                endDate = filter.endDate!!,
                status = filter.status,
                name = filter.name
            )
        }
    }

    /**
     * Fires only after a failure and re-issues the same request as loadNextPage.
     */
    override fun retry() {
        if (shouldRetry && filter.endDate != null && filter.startDate != null) {
            viewModel.fetchTaskReport(
                startDate = filter.startDate!!,
                endDate = filter.endDate!!,
                status = filter.status,
                name = filter.name
            )
        }
    }
}
