/*
 * Reducer that marks task reports as loading by copying the current state with isLoadingTaskReport
 * set to true.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerTaskListViewModelFetchTaskReportClosure1x1x1 :
    (SimpleContext<PartnerTaskListState>) -> PartnerTaskListState {

    override fun invoke(context: SimpleContext<PartnerTaskListState>): PartnerTaskListState =
        context.state.copy(isLoadingTaskReport = true)
}
