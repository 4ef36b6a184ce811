/*
 * Clears the selected shift by dropping both its id and its name in one reduce, so the two never
 * fall out of step.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportListFilterViewModelResetScheduleClosure :
  suspend (SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) {
    syntax.reduce {
      state.copy(
        selectedShiftId = null,
        selectedShiftName = null,
      )
    }
  }
}
