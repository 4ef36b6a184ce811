/*
 * Stores the chosen shift id and looks up its display name in the schedules map that the shift
 * fetch fills.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportListFilterViewModelSelectScheduleClosure(
  private val selectedShiftId: Int?,
) : suspend (SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) {
    syntax.reduce {
      state.copy(
        selectedShiftId = selectedShiftId,
        selectedShiftName = state.schedules[selectedShiftId],
      )
    }
  }
}
