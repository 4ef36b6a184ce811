/*
 * A singleton callback that accepts a list of summary items and ignores it without reading.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure3 : (List<TaskReportSummaryItem>) -> Unit {
    override fun invoke(summaries: List<TaskReportSummaryItem>) = Unit
}
