/*
 * UI state for the sales detail page: the history section starts expanded and the submission
 * section collapsed, it is not loading, and the detail is null until set.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail

data class HistoryTaskReportSalesDetailState(
    val isDetailHistoryExpanded: Boolean = true,
    val isDetailSubmissionExpanded: Boolean = false,
    val isLoadingGeneral: Boolean = false,
    val historyTaskReportDetail: HistoryTaskReportDetail? = null
)
