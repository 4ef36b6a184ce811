/*
 * Stores a new branch search query and starts a branch fetch, but does nothing when the query
 * equals the last one stored.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportListFilterViewModelSearchBranchClosure(
  private val query: String?,
  private val viewModel: TaskReportListFilterViewModel,
) : suspend (SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) {
    // Only refetch when the query actually changed
    if (syntax.state.latestBranchQuery == query) return
    syntax.reduce {
      state.copy(
        latestBranchQuery = query,
      )
    }
    // Reads the query back from state after the reduce, so the fetch uses the value that was just
    // stored.
    viewModel.fetchBranches(syntax.state.latestBranchQuery)
  }
}
