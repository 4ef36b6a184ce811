/*
 * Orbit intent body that asks the view to open the task report form for the given report. It
 * passes the partner id and the partner attendance id from the current state, and the id is null
 * when no partner item is set. The state is not changed.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PartnerTaskListViewModelOpenTaskReportFormClosure(
    private val taskReport: TaskReport
) : suspend (SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) {
        with(syntax) {
            postSideEffect(
                PartnerTaskListEffect.OpenTaskReportForm(
                    taskReport,
                    state.partnerItemUiModel?.id,
                    state.intentData.partnerAttendanceId
                )
            )
        }
    }
}
