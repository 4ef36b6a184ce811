/*
 * Callback with no arguments that routes a back action through the activity's back-pressed
 * dispatcher.
 */
package com.brirotec.app.presentation.page.task_report.list

internal class TaskReportListActivityOnCreateClosure1x4(
    private val activity: TaskReportListActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
