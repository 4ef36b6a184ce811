/*
 * Builds the lazy list content of the task report screen from TaskReportListState alone, with
 * every action leaving through a callback. Paging is driven by composition: showing the last
 * report row calls loadNextPage. The footer then mirrors whatever loading state the view model
 * sets.
 */
package com.brirotec.app.presentation.page.task_report.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.component.atom.ItemFailure
import com.brirotec.app.presentation.component.atom.ItemLoading

/**
 * Body of the task report list: the draft banner (only when drafts exist), the filter header with
 * the chosen date, location and shift, then the reports, and a footer for the paging state (a
 * spinner while loading, a retry row after a failure, an empty placeholder when the server has no
 * report). Reaching the last row asks for the next page.
 */
internal fun TaskReportListScreenTaskReportListScreenClosure2x1x1(
    state: TaskReportListState,
    draftAction: () -> Unit,
    filterAction: () -> Unit,
    onRetry: () -> Unit,
    loadNextPage: () -> Unit,
    taskItemAction: (TaskReport) -> Unit,
): LazyListScope.() -> Unit = {
    if (state.draftAvailableCount > 0) {
        // The banner needs a positive draft count; a count of zero hides it.
        item { DraftScreen(state.draftAvailableCount, draftAction) }
    }
    item {
        // Nulls and blank parts are dropped before joining, so date A with no location and a blank
        // shift gives just A.
        val filterText = listOfNotNull(state.datePreview, state.locName, state.shiftName)
            .filter { it.isNotBlank() }
            .joinToString(" | ")
        FilterDailyScreen(filterText, filterAction)
    }
    val tasks = state.taskList.orEmpty()
    itemsIndexed(tasks) { index, task ->
        if (index == tasks.lastIndex) SideEffect { loadNextPage() }
        // The SideEffect above runs after every composition of the last row, so loadNextPage can
        // be called more than once while the same page is shown. The trailing lambda is the row's
        // click handler.
        DailyTaskItemScreen(task, task.numberOfSubmissions, task.submissionLimitPerDay) { taskItemAction(task) }
    }
    when (val loading = state.loadingState) {
        is PaginationState.Loading -> item { ItemLoading() }
        is PaginationState.Failure -> item { ItemFailure(loading.throwable ?: Exception(), onRetry) }
        is PaginationState.Idle -> if (loading.isEmpty() && tasks.isEmpty()) {
            // The placeholder needs both an Idle state that reports empty and no tasks in hand. A
            // Failure with a null throwable still shows the retry row, with a plain Exception.
            item { EmptyScreen(stringResource(R.string.text_empty_report)) }
        }
        else -> {}
    }
}
