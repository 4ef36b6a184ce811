/*
 * Reducer that turns the general loading flag on before shifts are fetched. It is a single object
 * because it captures nothing.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportListFilterViewModelFetchShiftsClosure1x1x1 :
  (SimpleContext<TaskReportListFilterState>) -> TaskReportListFilterState {
  override fun invoke(reduce: SimpleContext<TaskReportListFilterState>): TaskReportListFilterState =
    reduce.state.copy(
      isLoadingGeneral = true,
    )
}
