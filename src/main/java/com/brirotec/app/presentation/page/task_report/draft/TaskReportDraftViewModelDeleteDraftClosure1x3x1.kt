/*
 * Reducer with the same effect as the 1x2x1 delete reducer: it copies the current state and sets
 * only isLoadingGeneral to false.
 */
package com.brirotec.app.presentation.page.task_report.draft

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportDraftViewModelDeleteDraftClosure1x3x1 :
    (SimpleContext<TaskReportDraftState>) -> TaskReportDraftState {
    override fun invoke(context: SimpleContext<TaskReportDraftState>): TaskReportDraftState =
        context.state.copy(
            isLoadingGeneral = false
        )
}
