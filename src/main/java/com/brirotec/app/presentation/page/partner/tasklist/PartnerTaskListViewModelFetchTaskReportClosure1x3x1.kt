/*
 * Reducer that clears isLoadingTaskReport and leaves the task list and total as they were.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerTaskListViewModelFetchTaskReportClosure1x3x1 :
    (SimpleContext<PartnerTaskListState>) -> PartnerTaskListState {

    override fun invoke(context: SimpleContext<PartnerTaskListState>): PartnerTaskListState =
        context.state.copy(isLoadingTaskReport = false)
}
