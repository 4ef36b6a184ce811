/*
 * Orbit intent body that checks the current filter state and, if it is complete, posts a
 * SuccessFilterTask effect carrying the selection; otherwise it does nothing, with no state change
 * and no error effect.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class TaskReportListFilterViewModelSubmitFilterClosure :
    suspend (SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) {
        val selectedBranchId = syntax.state.selectedBranchId
        val selectedReportDate = syntax.state.selectedReportDate
        val selectedBranchName = syntax.state.selectedBranchName

        // Branch id, report date and branch name are required, while shift id and name are passed
        // through even when null, so a filter without a shift still submits.
        if (
            selectedBranchId != null &&
            selectedReportDate != null &&
            selectedBranchName != null
        ) {
            val selectedShiftId = syntax.state.selectedShiftId
            val selectedShiftName = syntax.state.selectedShiftName
            syntax.postSideEffect(
                TaskReportListFilterEffect.SuccessFilterTask(
                    selectedBranchId,
                    selectedShiftId,
                    selectedReportDate,
                    selectedShiftName,
                    selectedBranchName,
                )
            )
        }
    }
}
