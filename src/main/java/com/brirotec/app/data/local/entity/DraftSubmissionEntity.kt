/*
 * Holds one agent's draft for a project, with an optional assignment and the answers and file ids
 * as strings. The first draft time is kept both as a string and in milliseconds, and id defaults
 * to 0.
 */
package com.brirotec.app.data.local.entity

data class DraftSubmissionEntity(
    val id: Int = 0,
    val agent_id: Int,
    val project_id: Int,
    val assignment_id: Int? = null,
    val assignment_type: String? = null,
    val draft_notes: String,
    val answer_schema: String,
    val files_id: String,
    val first_drafted_at: String,
    val last_drafted_at: String,
    val first_drafted_at_in_millis: Long,
    val date_first_open: String
)
