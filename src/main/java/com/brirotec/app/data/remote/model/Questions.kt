package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

// schema question harus menjadi json
// uiSchema question harus menjadi json
// preferedAnswer question harus menjadi json
// criteriaSchema question harus menjadi json

data class Questions(
    //-- META DATA
    @Json(name = "id")val id: Int,
    @Json(name = "project_id")val projectId: Int,
    @Json(name = "project_title")val projectTitle: String,

    //-- QUESTIONS main components
    @Json(name = "question_schema")val questionSchema: QuestionSchema,
    @Json(name = "ui_schema")val uiSchema: Map<Any, Any>,
    @Json(name = "prefered_answer")val preferedAnswer: Map<Any, Any>?,
    @Json(name = "criteria_schema")val criteriaSchema: Map<Any, Any>?,

    //-- TIMESTAMP
    @Json(name = "created_at")val createdAt: String,
    @Json(name = "updated_at")val updatedAt: String?,
    @Json(name = "deleted_at")val deletedAt: String?
)

/**
 * Version tag for question schema 2.0. It is deprecated in favour of :dynamicforms, so using it
 * gives a warning but still compiles.
 */
@Deprecated("duplicate with :dynamicforms")
const val QUESTION_SCHEMA_V2_0 = "v2.0"
/**
 * Version tag for question schema 2.1. It has the same deprecation as the 2.0 tag.
 */
@Deprecated("duplicate with :dynamicforms")
const val QUESTION_SCHEMA_V2_1 = "v2.1"
