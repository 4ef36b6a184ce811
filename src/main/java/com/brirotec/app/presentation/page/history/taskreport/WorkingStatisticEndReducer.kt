package com.brirotec.app.presentation.page.history.taskreport

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/** End of the working statistic fetch: clears statsLoading. */
internal object WorkingStatisticEndReducer :
    (SimpleContext<HistoryTaskReportState>) -> HistoryTaskReportState {
    /**
     * Clears only the loading flag and keeps the last statsHasData value.
     */
    override fun invoke(ctx: SimpleContext<HistoryTaskReportState>) =
        ctx.state.copy(isLoadingGeneral = false)
}
