/*
 * Replaces the filter fields, date preview and draft count in the list state with the given values
 * and keeps every other field.
 */
package com.brirotec.app.presentation.page.task_report.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetFilterReducer(
    private val shiftId: Int,
    private val totalDraft: Int,
    private val branchId: Int,
    private val dateQuery: String,
    private val locName: String,
    private val shiftName: String,
    private val datePreview: String
) : SimpleReducer<TaskReportListState> {
    /**
     * A shiftId of 0 is stored as null, so passing 0 clears the shift filter and DailyTaskLoader
     * then queries with a null shiftId.
     */
    override fun invoke(
        reduce: SimpleContext<TaskReportListState>,
    ): TaskReportListState = reduce.state.copy(
        shiftId = shiftId.takeIf { it != 0 },
        draftAvailableCount = totalDraft,
        branchId = branchId,
        dateQuery = dateQuery,
        locName = locName,
        shiftName = shiftName,
        datePreview = datePreview
    )
}
