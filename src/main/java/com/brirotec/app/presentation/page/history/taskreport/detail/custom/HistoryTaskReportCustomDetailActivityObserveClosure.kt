/*
 * Adapts the activity into a suspend function of state, so that each state value it receives goes
 * to the activity's handleState.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

internal class HistoryTaskReportCustomDetailActivityObserveClosure(
    private val receiver: HistoryTaskReportCustomDetailActivity
) : suspend (HistoryTaskReportCustomDetailState) -> Unit {
    override suspend fun invoke(state: HistoryTaskReportCustomDetailState) {
        receiver.handleState(state)
    }
}
