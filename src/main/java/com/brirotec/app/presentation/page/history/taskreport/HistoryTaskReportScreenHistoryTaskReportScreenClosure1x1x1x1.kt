/*
 * Fills a LazyListScope with the history screen's rows when the object is invoked as a function.
 * With isHaveSubmission true it adds a filter header, a summary header, up to three summary rows,
 * a report list title, and then either the reports plus a pagination slot or a not-found item.
 * With isHaveSubmission false it adds only a title and an empty-state item. Data and callbacks
 * come in through the constructor and are passed on unchanged to the item closures, so the class
 * keeps no state of its own.
 */
package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.domain.model.DigitalFormType
import java.util.Date

internal class HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1(
	private val isHaveSubmission: Boolean,
	private val taskReportSummaries: List<TaskReportSummaryItem>,
	private val taskReports: List<TaskReportItem>,
	private val filterDateStart: Date,
	private val filterDateEnd: Date,
	private val isFilterStatusApplied: Boolean,
	private val onClickFilterDate: (Date, Date) -> Unit,
	private val onClickFilterStatus: () -> Unit,
	private val totalTaskReportSummary: Int,
	private val onCLickSeeAllSummary: (List<TaskReportSummaryItem>) -> Unit,
	private val paginationState: PaginationState?,
	private val onRetryFetchTaskReport: () -> Unit,
	private val onLoadNextPageTaskReport: () -> Unit,
	private val onClickTaskReport: (String, DigitalFormType) -> Unit
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		if (isHaveSubmission) {
			scope.item(
				content = HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x1(
					filterDateStart,
					filterDateEnd,
					isFilterStatusApplied,
					onClickFilterDate,
					onClickFilterStatus
				)
			)
			// The header gets the full summary list and the total, so the see-all callback can
			// receive every summary even though at most three rows are drawn below.
			scope.item(
				content = HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x2(
					totalTaskReportSummary,
					onCLickSeeAllSummary,
					taskReportSummaries
				)
			)
			// Only the first three summaries are shown here
			val summaryItems = taskReportSummaries.take(3)
			// Keys are null, so rows are identified by position, and the third argument, built
			// from summaryItems, gives each row's content type. With five summaries the count is 3
			// and the index runs from 0 to 2.
			scope.items(
				summaryItems.size,
				null,
				HistoryTaskReportScreenHistoryTaskReportScreenInvokeInlinedItemsDefaultClosure1x1x1x1x3(
					HistoryTaskReportScreenHistoryTaskReportScreenInvokeInlinedItemsDefaultClosure1x1x1x1x1,
					summaryItems
				)
			) { index ->
				val item = summaryItems[index]
				TaskReportSummaryItem(
					modifier = Modifier
						.fillMaxWidth()
						.padding(bottom = 8.dp),
					title = item.title,
					id = item.id,
					sent = item.sent
				)
			}
			scope.item(content = `ComposableSingletons$HistoryTaskReportScreenKt`.reportListTitle)
			// The title is added before this check, so it shows above both the reports and the
			// not-found state. With 10 reports the list gets 11 slots, and index 10 is the extra
			// one.
			if (taskReports.isNotEmpty()) {
				// One extra slot after the reports for the pagination state
				scope.items(
					taskReports.size + 1,
					itemContent = HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x4(
						taskReports,
						paginationState,
						onRetryFetchTaskReport,
						3,
						onLoadNextPageTaskReport,
						onClickTaskReport
					)
				)
			} else {
				scope.item(content = `ComposableSingletons$HistoryTaskReportScreenKt`.notFoundState)
			}
		} else {
			// Without submissions the filter and summary sections are skipped, even if the lists
			// passed in are non-empty.
			scope.item(content = `ComposableSingletons$HistoryTaskReportScreenKt`.noSubmissionReportListTitle)
			scope.item(content = `ComposableSingletons$HistoryTaskReportScreenKt`.emptyReportState)
		}
	}

}
