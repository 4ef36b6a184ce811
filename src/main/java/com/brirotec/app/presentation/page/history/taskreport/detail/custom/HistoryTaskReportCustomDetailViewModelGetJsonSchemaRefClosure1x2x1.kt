/*
 * Stateless reducer that switches the general loading flag off; its effect matches the 1x3x1
 * reducer, and both set isLoadingGeneral to false.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelGetJsonSchemaRefClosure1x2x1 : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(
        context: SimpleContext<HistoryTaskReportCustomDetailState>
    ): HistoryTaskReportCustomDetailState = context.state.copy(isLoadingGeneral = false)

}
