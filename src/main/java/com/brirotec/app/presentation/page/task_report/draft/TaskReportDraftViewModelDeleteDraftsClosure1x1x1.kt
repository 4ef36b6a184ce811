/*
 * Stateless singleton reducer that copies the current state and sets isLoadingGeneral to true,
 * keeping drafts, filters and selection as they were.
 */
package com.brirotec.app.presentation.page.task_report.draft

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object TaskReportDraftViewModelDeleteDraftsClosure1x1x1 :
    (SimpleContext<TaskReportDraftState>) -> TaskReportDraftState {
    override fun invoke(context: SimpleContext<TaskReportDraftState>): TaskReportDraftState =
        context.state.copy(isLoadingGeneral = true)
}
