/*
 * A sealed set of one-off effects for the task report history: toggling a loading dialog, showing
 * a general error, opening the status filter, refetching data and passing summary items to a
 * dialog.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.general.SystemEnum

sealed interface HistoryTaskReportEffect {
    data class ShowLoadingDialog(
        val isLoading: Boolean
    ) : HistoryTaskReportEffect

    data class ShowErrorGeneral(
        val resultState: ResultState.Error
    ) : HistoryTaskReportEffect

    data class OpenStatusFilter(
        val items: List<SystemEnum>,
        val selected: List<TaskReportHistoryStatus>?
    ): HistoryTaskReportEffect

    object FetchData : HistoryTaskReportEffect

    data class AddSummaryItemsToDialog(
        val summaryItems: List<TaskReportSummaryItem>
    ) : HistoryTaskReportEffect
}
