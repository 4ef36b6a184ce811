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
 * Renders one row of the paged report list, or a footer once the index is past the loaded items.
 */
internal class HistoryTaskReportScreenHistoryTaskReportScreenClosure1x1x1x1x4(
    private val taskReports: List<TaskReportItem>,
    private val paginationState: PaginationState,
    private val onRetryFetchTaskReport: () -> Unit,
    private val threshold: Int,
    private val onLoadNextPageTaskReport: () -> Unit,
    private val onClickTaskReport: (String, DigitalFormType) -> Unit,
) : (@Composable LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Fills the list's width, so footer states span the whole list.
        val modifier = with(scope) { Modifier.fillParentMaxWidth() }
        val taskReport = taskReports.getOrNull(index)
        if (taskReport != null) {
            // Request the next page once this item is within the threshold of the list end
            if (index + threshold >= taskReports.lastIndex) {
                // Runs after each successful composition of a row in range, so the receiver must
                // ignore repeat calls.
                SideEffect { onLoadNextPageTaskReport() }
            }
            TaskReportItem(
                id = taskReport.id.toString(),
                date = taskReport.updatedAt,
                name = taskReport.title,
                status = taskReport.status,
                onClick = onClickTaskReport,
                isBranch = taskReport.isBranch,
                formType = taskReport.formType,
            )
        } else if (paginationState is PaginationState.Failure) {
            ItemFailure(
                error = paginationState.throwable,
                onClickRetry = onRetryFetchTaskReport,
                containerModifier = modifier,
            )
        } else if (
            paginationState is PaginationState.Idle &&
            !paginationState.isEmpty()
        ) {
            Spacer(modifier = modifier.requiredHeight(48.dp))
        } else if (paginationState is PaginationState.Loading) {
            ItemLoading(
                containerModifier = modifier,
            )
        }
    }
}
