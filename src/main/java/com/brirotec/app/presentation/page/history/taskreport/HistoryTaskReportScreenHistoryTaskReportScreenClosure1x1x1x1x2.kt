/*
 * Builds item content for a lazy list that shows TaskReportSummarySection with 24 dp of top
 * padding and the summary total.
 */
package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The see-all click is wrapped so the handler gets the taskReportSummaries list captured here. The
 * section itself only sees the total, never the list.
 */
internal fun HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x2(
    totalTaskReportSummary: Int,
    onCLickSeeAllSummary: (List<TaskReportSummaryItem>) -> Unit,
    taskReportSummaries: List<TaskReportSummaryItem>,
): @Composable LazyItemScope.() -> Unit = {
        TaskReportSummarySection(
            modifier = Modifier.padding(top = 24.dp),
            totalTaskReport = totalTaskReportSummary,
            onCLickSeeAll = { onCLickSeeAllSummary(taskReportSummaries) },
        )
    }
