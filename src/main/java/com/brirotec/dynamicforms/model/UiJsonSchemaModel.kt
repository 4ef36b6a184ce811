/*
 * Pairs a JSON schema with its UI schema, while form data and approval notes default to null when
 * absent.
 */
package com.brirotec.dynamicforms.model

import com.squareup.moshi.Json

data class UiJsonSchemaModel(
    @Json(name = "json_schema") val jsonSchema: Map<String, Any?>,
    @Json(name = "ui_schema") val uiSchema: Map<String, Any?>,
    @Json(name = "form_data") val formData: Map<String, Any?>? = null,
    @Json(name = "approval_notes") val approvalNotes: Map<String, Any?>? = null
)
