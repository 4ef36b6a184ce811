/*
 * Holds one stored answer to an additional-data form, mapped by Moshi from snake_case JSON keys;
 * every field is nullable.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AdditionalDataSubmission(
    @Json(name = "answer_form_data") val answerFormData: Map<String, Any>?,
    @Json(name = "agent_additional_data_form_id") val agentAdditionalDataFormId: Int?,
    @Json(name = "agent_id") val agentId: Int?,
    @Json(name = "id") val id: Int?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?
)
