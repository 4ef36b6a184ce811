package com.brirotec.app.domain.model

/**
 * One page of task reports with the total number the backend holds for the query.
 */
data class TaskReports(
    val total: Int,
    val tasks: List<TaskReport>
)
