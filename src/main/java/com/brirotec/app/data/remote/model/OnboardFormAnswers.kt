/*
 * Holds form answers as a string-keyed map with nullable values.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class OnboardFormAnswers(
    @Json(name = "answers") val answers: Map<String, Any?>
)
