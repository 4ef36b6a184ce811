/*
 * Suspending handler that passes each TaskReportListEffect it receives to the activity's
 * handleSideEffect, one call per effect.
 */
package com.brirotec.app.presentation.page.task_report.list

internal class TaskReportListActivityOnCreateClosure2(
    private val activity: TaskReportListActivity,
) : suspend (TaskReportListEffect) -> Unit {
    override suspend fun invoke(effect: TaskReportListEffect) {
        activity.handleSideEffect(effect)
    }
}
