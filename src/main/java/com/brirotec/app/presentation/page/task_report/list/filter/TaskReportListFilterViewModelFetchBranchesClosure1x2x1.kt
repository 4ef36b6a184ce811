/*
 * Reducer that ends the general loading state and replaces the branch lookup with a map from
 * branch id to name, built from the fetched list.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import com.brirotec.app.data.remote.model.Branch
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportListFilterViewModelFetchBranchesClosure1x2x1(
  private val workLocations: List<Branch>,
) : (SimpleContext<TaskReportListFilterState>) -> TaskReportListFilterState {
  override fun invoke(reduce: SimpleContext<TaskReportListFilterState>): TaskReportListFilterState =
    reduce.state.copy(
      isLoadingGeneral = false,
      workLocations =
        workLocations.associate {
          // If two branches share an id, associate keeps the name of the later one.
          it.branchId to it.name
        },
    )
}
