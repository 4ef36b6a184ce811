/*
 * Holds an assignment summary for a project: total, limit and offset, heading names and submission
 * totals, with no logic of its own.
 */
package com.brirotec.app.data.local.entity

data class AssignmentEntity(
    var projectId: Int = 0,
    var status: String = "",
    val total: Int?,
    val limit: Int?,
    val offset: Int?,
    val headings: List<String>,
    val total_of_approved_submission: Int?,
    val total_of_undone_submission: Int?,
    val total_of_rejected_submission: Int?,
    val total_of_pending_submission: Int?,
    val total_of_achieved_submission: Int?,
    val total_of_not_achieved_submission: Int?
)
