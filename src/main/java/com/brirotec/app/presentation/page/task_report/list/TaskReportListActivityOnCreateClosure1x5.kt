/*
 * Callback with no arguments that asks the activity's view model to load the next page.
 */
package com.brirotec.app.presentation.page.task_report.list

internal class TaskReportListActivityOnCreateClosure1x5(
    private val activity: TaskReportListActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadNextPage()
    }
}
