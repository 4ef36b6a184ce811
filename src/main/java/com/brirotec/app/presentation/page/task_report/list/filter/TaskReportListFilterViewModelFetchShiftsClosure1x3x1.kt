/*
 * Reducer that only clears the general loading flag and leaves the previous schedules map
 * unchanged.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportListFilterViewModelFetchShiftsClosure1x3x1 :
  (SimpleContext<TaskReportListFilterState>) -> TaskReportListFilterState {
  override fun invoke(reduce: SimpleContext<TaskReportListFilterState>): TaskReportListFilterState =
    reduce.state.copy(
      isLoadingGeneral = false,
    )
}
