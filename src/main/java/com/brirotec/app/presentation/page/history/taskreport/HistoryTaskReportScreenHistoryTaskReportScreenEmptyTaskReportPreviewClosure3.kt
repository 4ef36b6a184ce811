/*
 * A do-nothing handler for a list of TaskReportSummaryItem; the list is never read.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure3 : (List<TaskReportSummaryItem>) -> Unit{
	override fun invoke(it: List<TaskReportSummaryItem>) {

	}

}
