/*
 * Reducer that copies the current state with isLoadingGeneral set to true.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x1x1 :
    (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(reduce: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // All other fields are carried over unchanged. It is a stateless object, so one instance
        // serves every call.
        return reduce.state
            .copy(
                isLoadingGeneral = true,
            )
    }

}
