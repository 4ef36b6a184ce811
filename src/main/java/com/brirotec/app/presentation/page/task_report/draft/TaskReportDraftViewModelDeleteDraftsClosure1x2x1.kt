/*
 * Stateless reducer that sets isLoadingGeneral back to false on a copy of the current state and
 * touches no other field.
 */
package com.brirotec.app.presentation.page.task_report.draft

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportDraftViewModelDeleteDraftsClosure1x2x1 :
    (SimpleContext<TaskReportDraftState>) -> TaskReportDraftState {
    override fun invoke(context: SimpleContext<TaskReportDraftState>): TaskReportDraftState =
        context.state.copy(isLoadingGeneral = false)
}
