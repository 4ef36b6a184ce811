/*
 * Reduces a submission count into the history state, flagging whether the agent has submissions
 * and ending general loading.
 */
package com.brirotec.app.presentation.page.history.taskreport

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** Working statistic fetch succeeded: statsHasData = count > 0, statsLoading = false. */
internal class WorkingStatisticCountReducer(val reportSubmissionCount: Int) :
    (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    /**
     * A zero or negative count sets the flag to false, while a count of 3 sets it to true.
     */
    override fun invoke(ctx: SimpleContext<HistoryTaskReportState>) =
        ctx.state.copy(isAgentHaveSubmission = reportSubmissionCount > 0, isLoadingGeneral = false)
}
