/*
 * Holds an attachment's original and thumbnail references, with both defaulting to empty strings.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, an absent key keeps the default, but an explicit JSON null stays
 * null.
 */
@JsonClass(generateAdapter = true)
data class AttachmentMediaPair(
    @Json(name = "origin")
    val origin: String? = "",
    @Json(name = "thumb")
    val thumb: String? = ""
)
