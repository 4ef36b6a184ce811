/*
 * Builds the content for each index of a paginated task report list. An index that has a loaded
 * item renders a TaskReportItem and may ask for the next page. An index past the loaded items
 * renders a footer chosen from paginationState: failure with retry, a spacer, or a loading
 * indicator.
 */
package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.presentation.component.atom.ItemFailure
import com.brirotec.app.presentation.component.atom.ItemLoading

/**
 * The index may go one past the loaded items when the list adds a footer slot. getOrNull turns
 * that index into null instead of throwing. If paginationState is null or matches no branch, that
 * slot draws nothing.
 */
internal fun HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x4(
    taskReports: List<TaskReportItem>,
    paginationState: PaginationState?,
    onRetryFetchTaskReport: () -> Unit,
    threshold: Int,
    onLoadNextPageTaskReport: () -> Unit,
    onClickTaskReport: (String, DigitalFormType) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val scope = this
        val modifier = with(scope) { Modifier.fillParentMaxWidth() }
        val taskReport = taskReports.getOrNull(index)
        if (taskReport != null) {
            // Request the next page once this item is within the threshold of the list end
            if (index + threshold >= taskReports.lastIndex) {
                // SideEffect runs after every successful composition of this item, so the same
                // page request can fire more than once. Example: 20 items with threshold 5 give
                // lastIndex 19, so indexes 14 to 19 trigger it.
                SideEffect { onLoadNextPageTaskReport() }
            }
            // The id is turned into a String because the click handler takes (String,
            // DigitalFormType).
            TaskReportItem(
                id = taskReport.id.toString(),
                updatedAt = taskReport.updatedAt,
                title = taskReport.title,
                status = taskReport.status,
                onClick = onClickTaskReport,
                isBranch = taskReport.isBranch,
                formType = taskReport.formType,
            )
        } else if (paginationState is PaginationState.Failure) {
            // Shows the stored throwable; retry goes straight to onRetryFetchTaskReport.
            ItemFailure(
                error = paginationState.throwable,
                onRetryPressed = onRetryFetchTaskReport,
                modifier = modifier,
            )
        } else if (
            paginationState is PaginationState.Idle &&
            !paginationState.isEmpty()
        ) {
            // Leaves a fixed 48 dp gap at the end when idle and not empty.
            Spacer(modifier = modifier.requiredHeight(48.dp))
        } else if (paginationState is PaginationState.Loading) {
            // Uses the same full-width modifier as the other footers.
            ItemLoading(
                modifier = modifier,
            )
        }
    }
