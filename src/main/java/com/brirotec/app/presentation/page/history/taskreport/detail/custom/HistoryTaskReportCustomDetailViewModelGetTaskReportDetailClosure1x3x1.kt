/*
 * Reducer that ends general loading and nothing else, returning a copy of the current state with
 * only that flag changed.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x3x1 : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {
    override fun invoke(state: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        return state.state.copy(
            isLoadingGeneral = false
        )
    }
}
