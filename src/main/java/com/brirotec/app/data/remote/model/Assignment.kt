/*
 * Wraps one page of assignment rows with paging values, headings and nullable per-status
 * submission totals.
 */
package com.brirotec.app.data.remote.model

/**
 * Only data can be reassigned; every other field is fixed after construction.
 */
data class Assignment(
    val total: Int?,
    val limit: Int?,
    val offset: Int?,
    var data: List<AssignmentData>,
    val headings: List<String>,
    val total_of_approved_submission: Int?,
    val total_of_undone_submission: Int?,
    val total_of_rejected_submission: Int?,
    val total_of_pending_submission: Int?,
    val total_of_achieved_submission: Int?,
    val total_of_not_achieved_submission: Int?
)
