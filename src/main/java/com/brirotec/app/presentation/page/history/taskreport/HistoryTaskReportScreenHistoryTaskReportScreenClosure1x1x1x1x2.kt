package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List item for the summary section, with 24dp top padding that separates it from the filter row.
 */
internal class HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x2(
    private val totalTaskReportSummary: Int,
    private val onCLickSeeAllSummary: (List<TaskReportSummaryItem>) -> Unit,
    private val taskReportSummaries: List<TaskReportSummaryItem>,
) : (@Composable LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TaskReportSummarySection(
            modifier = Modifier.padding(top = 24.dp),
            totalTaskReportSummary = totalTaskReportSummary,
            onCLickSeeAllSummary = { onCLickSeeAllSummary(taskReportSummaries) },
        )
    }
}
