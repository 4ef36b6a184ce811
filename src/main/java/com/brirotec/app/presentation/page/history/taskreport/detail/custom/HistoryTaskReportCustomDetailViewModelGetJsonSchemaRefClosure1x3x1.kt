/*
 * Stateless reducer that clears the general loading flag, returning a copy of state with
 * isLoadingGeneral false and everything else kept.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelGetJsonSchemaRefClosure1x3x1 : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(
        context: SimpleContext<HistoryTaskReportCustomDetailState>
    ): HistoryTaskReportCustomDetailState = context.state.copy(isLoadingGeneral = false)

}
