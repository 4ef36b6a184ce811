/*
 * Loads the next page of up to 20 task reports of the Custom and Sales form types for the history
 * screen. It first writes the chosen filter into state. It then asks the repository for reports
 * after those already held. On success it appends the page and updates the paginator's all-loaded
 * flag; on failure it stores the error and posts a general error effect.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.toStringValue
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HistoryTaskReportState, HistoryTaskReportEffect>.fetchTaskReport(
    viewModel: HistoryTaskReportViewModel,
    refresh: Boolean,
    startDate: Date?,
    endDate: Date?,
    status: List<TaskReportHistoryStatus>?,
    searchByTitle: String?
) {
    // A refresh starts from an empty list, so skip becomes 0 and the new page replaces the old
    // reports; otherwise 40 held reports would request items 40 to 59.
    val currentList = if (refresh) listOf() else state.taskReports
    // Null dates fall back to the range already in the filter, so later pages keep the same date
    // range.
    val safeStartDate = startDate ?: state.filter.startDate
    val safeEndDate = endDate ?: state.filter.endDate

    runCatching {
        reduce(TaskReportFilterReducer(safeStartDate, safeEndDate, status, searchByTitle))

        viewModel.taskReportRepository.fetchTaskReports(
            submissionStatus = status?.map { it.enum },
            startDate = DateHelper.convertDateToString(safeStartDate, DatePattern.SIMPLE_DATE),
            skip = currentList.size,
            limit = 20,
            formType = listOf(
                DigitalFormType.Custom.toStringValue(),
                DigitalFormType.Sales.toStringValue()
            ),
            endDate = DateHelper.convertDateToString(safeEndDate, DatePattern.SIMPLE_DATE)
        )
    }.onSuccess { result ->
        reduce(TaskReportListReducer(result, currentList))

        // All pages are loaded once the list holds the server's total
        viewModel.paginateTaskReport.loadedAllPage = state.taskReports.size >= result.total
    }.onFailure { error ->
        reduce(FetchTaskReportFailureReducer(error))
        // The failure reducer only changes pagination state, so reports already loaded stay on
        // screen beneath the error.
        postSideEffect(HistoryTaskReportEffect.ShowErrorGeneral(ResultState.Error(exception = error)))
    }
}
