/*
 * Stateless reducer that turns on the general loading flag, giving a copy of state with
 * isLoadingGeneral true and all else kept.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x1x1 : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(context: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState =
        context.state.copy(isLoadingGeneral = true)

}
