/*
 * Adapts the activity into an (Int) -> Unit callback that forwards each response to
 * onDialogResponse.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

internal class TaskReportListFilterActivityErrorStateDialogClosure2x1(val activity: TaskReportListFilterActivity)
    : (Int) -> Unit {
    override fun invoke(response: Int) {
        activity.onDialogResponse(response)
    }
}
