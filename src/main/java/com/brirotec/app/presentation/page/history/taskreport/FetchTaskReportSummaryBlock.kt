package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.toStringValue
import com.brirotec.app.presentation.page.history.taskreport.TaskReportSummaryItem.Companion.toTaskReportSummaryItem
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Fetches a page of task report summaries (custom and sales forms) for the given status filter
 * and date range, falling back to the dates of the current filter.
 * When loading more (not refreshing), the new items are also posted to the dialog.
 */
internal suspend fun SimpleSyntax<HistoryTaskReportState, HistoryTaskReportEffect>.fetchTaskReportSummaryBlock(
    isRefresh: Boolean,
    startDate: Date? = null,
    endDate: Date? = null,
    model: HistoryTaskReportViewModel,
    status: List<TaskReportHistoryStatus>? = null,
) {
    // A refresh starts from an empty list, so the offset below is 0 and the previously loaded
    // items are replaced.
    val starting = if (isRefresh) emptyList() else state.taskReportSummaries
    val actualStartDate = startDate ?: state.filter.startDate
    val actualEndDate = endDate ?: state.filter.endDate

    // runCatching also wraps the loading reduce, so any throw from it or the fetch goes to
    // onFailure.
    val result = runCatching {
        reduce(FetchTaskReportSummaryLoadingReducer(actualStartDate, actualEndDate, status))

        val apiStatus = status?.map { it.enum }
        // The number of already loaded items is sent as the paging offset.
        val pageIndex = starting.size

        // Both dates are sent as plain date strings with no time part.
        val fmtEndDate = DateHelper.convertDateToString(actualEndDate, DatePattern.SIMPLE_DATE)
        val fmtStartDate = DateHelper.convertDateToString(actualStartDate, DatePattern.SIMPLE_DATE)

        model.taskReportRepository.fetchTaskReportSummaries(
            submissionStatus = apiStatus,
            startDate = fmtStartDate,
            endDate = fmtEndDate,
            skip = pageIndex,
            limit = 20,
            formType = listOf(
                DigitalFormType.Custom.toStringValue(),
                DigitalFormType.Sales.toStringValue()
            )
        )
    }

    // The all-loaded check reads the state after summariesLoadedReducer, so it counts the merged
    // list; with 40 items loaded and a total of 40, paging stops.
    result.onSuccess { data ->
        reduce(FetchTaskReportSummarySuccessReducer(data, starting))
        // Loading more: append the new items to the dialog.
        if (!isRefresh) {
            // Only this page's items go to the dialog, since it already holds the earlier ones.
            val newItems = data.data.map { it.toTaskReportSummaryItem() }
            postSideEffect(HistoryTaskReportEffect.AddSummaryItemsToDialog(newItems))
        }
        model.paginateTaskReportSummary.loadedAllPage =
            state.taskReportSummaries.size >= data.total
    }.onFailure { error ->
        reduce(FetchTaskReportSummaryFailureReducer(error))
        postSideEffect(HistoryTaskReportEffect.ShowErrorGeneral(ResultState.Error(exception = error)))
    }
}
