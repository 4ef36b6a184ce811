/*
 * Supplies the task report detail on demand by reading it from the current screen state, and gives
 * null whenever the state holds none.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.runtime.State
import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail

internal class HistoryTaskReportSalesDetailActivityOnCreateTaskReportDetailClosure1x2x1(
    private val state: State<HistoryTaskReportSalesDetailState>
) : () -> HistoryTaskReportDetail? {
    override fun invoke(): HistoryTaskReportDetail? =
        state.value.historyTaskReportDetail
}
