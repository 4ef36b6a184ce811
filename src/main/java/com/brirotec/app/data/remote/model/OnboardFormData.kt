/*
 * Maps a form record from JSON into identifiers, audit fields, question and UI schemas, and saved
 * answer data, where every field is nullable.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class OnboardFormData(
    @Json(name = "client_id") val clientId: Int?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "created_by") val createdBy: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "primary_criteria") val primaryCriteria: String?,
    @Json(name = "second_criteria") val secondCriteria: List<Int>?,
    @Json(name = "status") val status: String?,
    @Json(name = "question_schema") val jsonSchema: Map<String, Any>?,
    @Json(name = "ui_schema") val uiSchema: Map<String, Any>?,
    @Json(name = "answer_form_data") val answerFormData: Map<String, Any>?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "updated_by") val updatedBy: String?
)
