/*
 * Holds the task report list filter's loading flag, lookup maps, current selections and last
 * branch query, each defaulted so a blank state builds.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import java.util.Date

/**
 * Branch and shift each keep their id and name as separate nullable fields, so both must be set or
 * cleared together.
 */
data class TaskReportListFilterState(
    val isLoadingGeneral: Boolean = false,
    val workLocations: Map<Int, String> = mapOf(),
    val schedules: Map<Int, String> = mapOf(),

    val selectedBranchId: Int? = null,
    val selectedBranchName: String? = null,
    val selectedReportDate: Date? = null,
    val selectedShiftId: Int? = null,
    val selectedShiftName: String? = null,

    val latestBranchQuery: String? = null
)
