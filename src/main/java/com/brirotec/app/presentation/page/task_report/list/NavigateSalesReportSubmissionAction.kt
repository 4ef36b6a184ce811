/*
 * Posts a one-off side effect asking the screen to open sales report submission for the chosen
 * task report; state is not changed.
 */
package com.brirotec.app.presentation.page.task_report.list

import com.brirotec.app.domain.model.TaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NavigateSalesReportSubmissionAction(private val taskReport: TaskReport) : SimpleAction<TaskReportListState, TaskReportListEffect> {
    override suspend fun invoke(
        syntax: SimpleSyntax<TaskReportListState, TaskReportListEffect>,
    ) = with(syntax) {
        // Filter context is read at call time, so the next screen gets the active shift, date,
        // location, shift name and branch.
        postSideEffect(TaskReportListEffect.NavigateSalesReportSubmission(taskReport, state.shiftId, state.dateQuery, state.locName, state.shiftName,  state.branchId))
    }
}
