/*
 * Adapts the activity into a suspend function of effect, so that each effect it receives goes to
 * the activity's handleEffect.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

internal class HistoryTaskReportCustomDetailActivityObserveClosure2(
    private val receiver: HistoryTaskReportCustomDetailActivity
) : suspend (HistoryTaskReportCustomDetailEffect) -> Unit {
    override suspend fun invoke(effect: HistoryTaskReportCustomDetailEffect) {
        receiver.handleEffect(effect)
    }
}
