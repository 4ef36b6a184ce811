/*
 * A suspending function object that hands each TaskReportFilterEffect, unchanged, to the held
 * activity's handleEffect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

internal class TaskReportFilterActivityOnCreateClosure(private val activity: TaskReportFilterActivity) :
    suspend (TaskReportFilterEffect) -> Unit {
    override suspend fun invoke(effect: TaskReportFilterEffect) {
        activity.handleEffect(effect)
    }
}
