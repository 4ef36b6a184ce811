/*
 * Reducer that replaces the refs map in state with the supplied string-to-string map.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class HistoryTaskReportCustomDetailViewModelUpdateRefsClosure1x1(
    private val currentRef: Map<String, String>,
) : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(reduce: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // toMutableMap builds a new map, so later edits to refs in state do not reach the caller's
        // map, and the reverse also holds.
        return reduce.state.copy(
            refs = currentRef.toMutableMap()
        )
    }

}
