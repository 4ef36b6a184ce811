/*
 * Defines the effects the task report list sends to its activity: open the filter screen, go to
 * one of three report submission screens, or report an error. Because the interface is sealed, a
 * when over it can cover every case without an else branch.
 */
package com.brirotec.app.presentation.page.task_report.list

import com.brirotec.app.domain.model.TaskReport

sealed interface TaskReportListEffect {

    /**
     * Carries the current filter choices to the filter screen; any of them may be null.
     */
    data class OpenFilterActivity(
        val branchId: Int?,
        val shiftId: Int?,
        val dateQuery: String?,
        val locName: String?,
    ) : TaskReportListEffect

    /**
     * All three navigation effects carry the same fields and differ only by type, so the receiver
     * chooses the destination by matching the type.
     */
    data class NavigateTaskReportSubmission(
        val taskReport: TaskReport,
        val shiftId: Int?,
        val dateQuery: String?,
        val locName: String?,
        val shiftName: String?,
        val branchId: Int?,
    ) : TaskReportListEffect

    data class NavigateStockReportSubmission(
        val taskReport: TaskReport,
        val shiftId: Int?,
        val dateQuery: String?,
        val locName: String?,
        val shiftName: String?,
        val branchId: Int?,
    ) : TaskReportListEffect

    data class NavigateSalesReportSubmission(
        val taskReport: TaskReport,
        val shiftId: Int?,
        val dateQuery: String?,
        val locName: String?,
        val shiftName: String?,
        val branchId: Int?,
    ) : TaskReportListEffect

    /**
     * The throwable may be null, so an error can be raised without a cause.
     */
    data class Error(
        val throwable: Throwable?,
    ) : TaskReportListEffect
}
