/*
 * Posts a side effect that opens the filter screen. It passes the current branch, shift, date and
 * location name, so the filter starts from the active values.
 */
package com.brirotec.app.presentation.page.task_report.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OpenFilterActivityAction : SimpleAction<TaskReportListState, TaskReportListEffect> {
    override suspend fun invoke(
        syntax: SimpleSyntax<TaskReportListState, TaskReportListEffect>,
    ) = with(syntax) {
        postSideEffect(TaskReportListEffect.OpenFilterActivity(state.branchId, state.shiftId, state.dateQuery, state.locName))
    }
}
