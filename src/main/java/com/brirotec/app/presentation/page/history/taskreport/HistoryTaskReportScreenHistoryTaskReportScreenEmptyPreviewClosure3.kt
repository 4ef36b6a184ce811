/*
 * A no-op callback that takes a summary list and ignores it when invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure3 : (List<TaskReportSummaryItem>) -> Unit {
	override fun invoke(it: List<TaskReportSummaryItem>) {

	}
}
