/*
 * Holds one project question: a typed QuestionSchema alongside untyped maps for UI, preferred
 * answer and criteria, with timestamps kept as plain strings.
 */
package com.brirotec.app.data.local.entity

import com.brirotec.app.data.remote.model.QuestionSchema

data class QuestionEntity(
    val id: Int,
    val project_id: Int,
    val project_title: String,
    val question_schema: QuestionSchema,
    val ui_schema: Map<Any, Any>,
    val prefered_answer: Map<Any, Any>?,
    val criteria_schema: Map<Any, Any>?,
    val created_at: String,
    val updated_at: String?,
    val deleted_at: String?
)
