/*
 * An immutable snapshot of the report list: load progress, error, items, draft count and filter
 * selections.
 */
package com.brirotec.app.presentation.page.task_report.list

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.domain.model.TaskReport

/**
 * Every property has a default, so the no-argument constructor gives an empty initial state.
 */
data class TaskReportListState(
    val loadingState: PaginationState? = null,
    val throwable: Throwable? = null,
    val taskList: List<TaskReport>? = null,
    val draftAvailableCount: Int = 0,
    val branchId: Int? = null,
    val shiftId: Int? = null,
    val dateQuery: String? = null,

    val locName: String? = null,
    val shiftName: String? = null,
    val datePreview: String? = null,
)
