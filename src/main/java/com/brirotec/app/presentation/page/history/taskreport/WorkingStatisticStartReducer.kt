package com.brirotec.app.presentation.page.history.taskreport

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** Start of the working statistic fetch: sets statsLoading = true. */
internal object WorkingStatisticStartReducer :
    (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    /**
     * Paired with WorkingStatisticEndReducer or WorkingStatisticCountReducer, which clear
     * statsLoading again.
     */
    override fun invoke(ctx: SimpleContext<HistoryTaskReportState>) =
        ctx.state.copy(isLoadingGeneral = true)
}
