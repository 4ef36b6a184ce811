/*
 * Describes a form as a question schema and a UI schema, both untyped maps, together with client
 * and record metadata.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Every property is nullable, so any of them may be null.
 */
data class AdditionalDataForm(
    @Json(name = "question_schema") val jsonSchema: Map<String, Any>?,
    @Json(name = "ui_schema")val uiSchema: Map<String, Any>?,
    @Json(name = "client_id") val clientId: Int?,
    @Json(name = "id") val id: Int?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at")val updatedAt: String?
)
