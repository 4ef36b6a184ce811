/*
 * A suspending function object that hands each TaskReportFilterState, unchanged, to the held
 * activity's handleState.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

internal class TaskReportFilterActivityOnCreateClosure2(private val activity: TaskReportFilterActivity) :
    suspend (TaskReportFilterState) -> Unit {
    override suspend fun invoke(state: TaskReportFilterState) {
        activity.handleState(state)
    }
}
