/*
 * Orbit intent body that writes the chosen branch id and name into the filter state in a single
 * reduce, leaving every other field as it was; passing nulls clears both fields.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportListFilterViewModelSetWorkLocationClosure(
    private val selectedBranchId: Int?,
    private val selectedBranchName: String?,
) : suspend (SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportListFilterState, TaskReportListFilterEffect>) {
        syntax.reduce {
            state.copy(
                selectedBranchId = selectedBranchId,
                selectedBranchName = selectedBranchName,
            )
        }
    }
}
