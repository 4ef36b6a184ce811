/*
 * Stateless reducer that switches the general loading flag on, returning a copy of state with
 * isLoadingGeneral set to true.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelGetJsonSchemaRefClosure1x1x1 : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(
        context: SimpleContext<HistoryTaskReportCustomDetailState>
    ): HistoryTaskReportCustomDetailState = context.state.copy(isLoadingGeneral = true)

}
