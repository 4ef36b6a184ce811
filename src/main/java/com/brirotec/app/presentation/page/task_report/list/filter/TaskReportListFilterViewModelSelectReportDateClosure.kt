/*
 * Reducer that stores the chosen report date in the filter state and replaces any earlier choice.
 * A null date clears it.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportListFilterViewModelSelectReportDateClosure(
  private val selectedReportDate: Date?,
) : suspend (SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) {
    syntax.reduce {
      state.copy(
        selectedReportDate = selectedReportDate,
      )
    }
  }
}
