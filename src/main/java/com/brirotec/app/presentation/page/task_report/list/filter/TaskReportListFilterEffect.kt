/*
 * Lists the one-off effects the filter screen handles, each carrying only the data needed to show
 * an error, offer work locations or report results.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.ResultState

import java.util.Date

sealed interface TaskReportListFilterEffect {
    data class ShowErrorDialog(val error: ResultState.Error): TaskReportListFilterEffect
    data class OpenWorkLocationsDialog(val workLocations: List<DropDownValue>) : TaskReportListFilterEffect
    /**
     * Branch id, report date and branch name are required, while shift id and shift name may be
     * null, so a filter can succeed without a shift.
     */
    data class SuccessFilterTask(
        val selectedBranchId: Int,
        val selectedShiftId: Int?,
        val selectedReportDate: Date,
        val selectedShiftName: String?,
        val selectedBranchName: String
    ): TaskReportListFilterEffect

    /**
     * Carries no data, so one shared object serves every emission.
     */
    object SuccessFetchSchedule: TaskReportListFilterEffect

}
