/*
 * Holds one submission record that joins the submission's own fields with its project's name,
 * status and category, optional assignment details, timestamps and schedule entries.
 */
package com.brirotec.app.data.local.entity

/**
 * As a data class, equality, hashing and copy cover every field, including category, the only
 * mutable one, which defaults to null.
 */
data class SubmissionEntity(
    val id: Int,
    val submission_id: Int,
    val agent_id: Int,
    val status: String,
    val answer_schema: Map<Any, Any>?,

    val project_name: String,
    val project_status: String,
    val project_category: String,

    val assignment_title_id: Int?,
    val assignment_heading: String?,
    val assignment_title: String?,
    val assignment_description: String?,
    val revised_at: String?,

    val created_at: String,
    val updated_at: String?,
    val deleted_at: String?,

    val schedule: List<String>?,
    var category: String? = null,
)
