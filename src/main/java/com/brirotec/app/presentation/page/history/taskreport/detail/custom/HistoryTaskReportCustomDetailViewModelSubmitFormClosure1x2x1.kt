/*
 * Reducer that copies the current state with isLoadingGeneral cleared to false.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x2x1 :
    (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(reduce: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // Only the loading flag changes. The object holds no state, so the single instance can be
        // reused.
        return reduce.state
            .copy(
                isLoadingGeneral = false,
            )
    }

}
