/*
 * Callback with no arguments that tells the activity's view model to retry its last request.
 */
package com.brirotec.app.presentation.page.task_report.list

internal class TaskReportListActivityOnCreateClosure1x6(
    private val activity: TaskReportListActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retry()
    }
}
