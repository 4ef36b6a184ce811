/*
 * Orbit reducer object that returns a data-class copy of the current state with its first
 * constructor argument set to false. It holds no fields, so one instance serves every call.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object HistoryTaskReportCustomDetailViewModelValidateSectionToRemoteClosure1x3x1 :
    (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {
    override fun invoke(context: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // Only the first field of the state changes
        return context.state.copy(false)
    }
}
