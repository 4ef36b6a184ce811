/*
 * Adapts the activity into a suspending effect callback, passing each TaskReportListFilterEffect
 * it receives straight to handleEffect.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

internal class TaskReportListFilterActivityOnCreateClosure2(val activity: TaskReportListFilterActivity)
    : suspend (TaskReportListFilterEffect) -> Unit {
    override suspend fun invoke(effect: TaskReportListFilterEffect) {
        activity.handleEffect(effect)
    }
}
