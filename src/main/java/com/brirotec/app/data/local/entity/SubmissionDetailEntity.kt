/*
 * Holds the detail of one submission in val properties: its status, answers, question and UI
 * schemas, an optional rejection reason, project and assignment fields, timestamps kept as
 * strings, and submission count limits.
 */
package com.brirotec.app.data.local.entity

import com.brirotec.app.data.remote.model.QuestionSchema
import com.brirotec.app.data.remote.model.RejectedReasonSchema

/**
 * As a data class, equals, hashCode and copy use every constructor property, including both
 * untyped Map schemas.
 */
data class SubmissionDetailEntity(
    val id: Int,
    val submission_id: Int,
    val assignment_title_id: Int?,
    val agent_id: Int,
    val status: String,
    val question_schema: QuestionSchema,
    val ui_schema: Map<Any,Any>,
    val answer_schema: Map<Any,Any>,
    val rejected_reason_schema: RejectedReasonSchema?,
    val project_title: String,
    val project_id: Int,
    val project_status: String,
    val created_at: String,
    val updated_at: String?,
    val deleted_at: String?,
    val schema_version: Int?,
    val required_checkout: Boolean,
    val max_submission: Int?,
    val count_agent_submission: Int,
    val assignment_heading: String?,
    val assignment_title: String?,
    val assignment_description: String?,
    val assignment_type: String?,
    val assignment_id: Int?,
    val revised_at: String?,
    val schedule: List<String>?
)
