/*
 * Holds one assignment record with its submission counts; equality, hashing and copy come from the
 * data class and cover every property.
 */
package com.brirotec.app.data.local.entity

/**
 * Only schemaVersion, assignmentType and assignmentStatus have defaults; status can be changed
 * later but must always be passed in.
 */
data class AssignmentDataEntity(
    var schemaVersion: Int? = 0,
    var assignmentType: String? = "",
    var assignmentStatus: String = "",
    var status: String,
    val agent_id: Int,
    val assignment_heading_id: Int,
    val title: String,
    val description: String?,
    val number_of_target: Int?,
    val external_link: String?,
    val revised_at: String?,
    val id: Int,
    val created_at: String,
    val updated_at: String,
    val heading: String?,
    val agent_submission_id: Int?,
    val project_id: Int?,
    val number_of_approved_submission: Int?,
    val number_of_rejected_submission: Int?,
    val number_of_pending_submission: Int?
)
