/*
 * Task report history criteria: both dates default to creation time, and status and name default
 * to null.
 */
package com.brirotec.app.presentation.page.history.taskreport

import java.util.Date

data class HistoryTaskReportFilter(
    val startDate: Date = Date(),
    val endDate: Date = Date(),
    val status: List<TaskReportHistoryStatus>? = null,
    val name: String? = null
)
