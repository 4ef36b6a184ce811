/*
 * Adapts the activity into a suspending state callback, handing each received
 * TaskReportListFilterState to handleState unchanged.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

internal class TaskReportListFilterActivityOnCreateClosure(val activity: TaskReportListFilterActivity)
    : suspend (TaskReportListFilterState) -> Unit {
    override suspend fun invoke(state: TaskReportListFilterState) {
        activity.handleState(state)
    }
}
