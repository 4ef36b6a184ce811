/*
 * A function object that forwards each integer dialog response, unchanged, to the held activity's
 * onDialogResponse.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

internal class TaskReportFilterActivityErrorStateDialogClosure2x1(private val activity: TaskReportFilterActivity) :
    (Int) -> Unit {
    override fun invoke(response: Int) {
        activity.onDialogResponse(response)
    }
}
