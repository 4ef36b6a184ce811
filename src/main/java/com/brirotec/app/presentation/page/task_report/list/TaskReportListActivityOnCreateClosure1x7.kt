/*
 * Callback with no arguments that asks the activity's view model for the daily task, passing true.
 */
package com.brirotec.app.presentation.page.task_report.list

internal class TaskReportListActivityOnCreateClosure1x7(
    private val activity: TaskReportListActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getDailyTask(true)
    }
}
