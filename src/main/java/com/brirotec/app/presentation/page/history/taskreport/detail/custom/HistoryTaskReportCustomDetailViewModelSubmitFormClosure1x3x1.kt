/*
 * Reducer that turns isLoadingGeneral off by copying the current state.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x3x1 :
    (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(reduce: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // The object holds no fields, so reuse across calls shares nothing between them.
        return reduce.state
            .copy(
                isLoadingGeneral = false,
            )
    }

}
