/*
 * Reducer for a finished task report fetch: it clears the loading flag, appends the fetched tasks
 * to the given current list and stores the reported total.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.domain.model.TaskReports
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerTaskListViewModelFetchTaskReportClosure1x2x1(
    private val currentList: List<TaskReport>?,
    private val taskReports: TaskReports?,
) : (SimpleContext<PartnerTaskListState>) -> PartnerTaskListState {

    override fun invoke(context: SimpleContext<PartnerTaskListState>): PartnerTaskListState =
        context.state.copy(
            isLoadingTaskReport = false,
            taskReports = currentList.orEmpty() + taskReports?.tasks.orEmpty(),
            totalTaskReport = taskReports?.total ?: 0,
        )
}
