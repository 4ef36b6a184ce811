/*
 * Wraps form answers, kept as a string-keyed map, under answer_form_data.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AdditionalDataBody(
    @Json(name= "answer_form_data")
    val answerFormData: Map<String, Any?>,
)
