/*
 * Reducer that copies the current state with isLoadingGeneral set back to false.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x2x2 :
    (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(reduce: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // The result is the same as the other false-setting reducers. Sections, refs and selection
        // stay as they were.
        return reduce.state
            .copy(
                isLoadingGeneral = false,
            )
    }

}
