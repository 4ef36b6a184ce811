/*
 * Reducer that ends the general loading state and replaces the schedules map with a map from shift
 * id to shift pattern name.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import com.brirotec.app.data.remote.model.BranchNextShift
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportListFilterViewModelFetchShiftsClosure1x2x1(
  private val schedules: List<BranchNextShift>,
) : (SimpleContext<TaskReportListFilterState>) -> TaskReportListFilterState {
  override fun invoke(reduce: SimpleContext<TaskReportListFilterState>): TaskReportListFilterState =
    reduce.state.copy(
      isLoadingGeneral = false,
      schedules =
        schedules.associate {
          // If two shifts share an id, the later one's name is kept. The schedule selection reads
          // shift names from this map.
          it.id to it.shiftPatternName
        },
    )
}
