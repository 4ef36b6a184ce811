/*
 * Reducer that only sets the general loading flag to false; every other field of the current state
 * is carried over by copy.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x2x3 : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {
    override fun invoke(state: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        return state.state.copy(
            isLoadingGeneral = false
        )
    }
}
